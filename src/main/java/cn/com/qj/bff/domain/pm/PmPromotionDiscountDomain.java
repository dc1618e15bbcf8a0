/*
 * Holds one discount entry of a promotion: id, promotion code, discount name, a BigDecimal
 * discount amount, a start and end bound labelled 优惠开始区间 and 优惠结束区间 (discount range start and
 * end), a tenant code, and a list of PmPromotionDiscountlistDomain items. PmPromotionDomain keeps
 * these in pmPromotionDiscountList.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PmPromotionDiscountDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer promotionDiscountId;

    @ColumnName("营销代码")
    private String promotionCode;

    @ColumnName("优惠名称")
    private String discName;

    @ColumnName("优惠数目")
    private BigDecimal discAmount;

    /**
     * discStart and discEnd bound a range, but nothing here orders them or says whether the end is
     * inclusive. With a start of 100 and an end of 200, whether exactly 200 falls inside is left
     * to the reader of this bean.
     */
    @ColumnName("优惠开始区间")
    private BigDecimal discStart;

    @ColumnName("优惠结束区间")
    private BigDecimal discEnd;

    @ColumnName("租户代码")
    private String tenantCode;

    private List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList;

    public Integer getPromotionDiscountId() {
        return promotionDiscountId;
    }

    public void setPromotionDiscountId(Integer promotionDiscountId) {
        this.promotionDiscountId = promotionDiscountId;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public BigDecimal getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(BigDecimal discAmount) {
        this.discAmount = discAmount;
    }

    public BigDecimal getDiscStart() {
        return discStart;
    }

    public void setDiscStart(BigDecimal discStart) {
        this.discStart = discStart;
    }

    public BigDecimal getDiscEnd() {
        return discEnd;
    }

    public void setDiscEnd(BigDecimal discEnd) {
        this.discEnd = discEnd;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<PmPromotionDiscountlistDomain> getPmPromotionDiscountlistList() {
        return pmPromotionDiscountlistList;
    }

    public void setPmPromotionDiscountlistList(List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList) {
        this.pmPromotionDiscountlistList = pmPromotionDiscountlistList;
    }
}
