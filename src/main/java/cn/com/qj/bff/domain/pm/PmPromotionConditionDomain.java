/*
 * Holds one condition of a promotion: an id, a promotionCode it shares by name with
 * PmPromotionDomain, a BigDecimal condAmount labelled 条件数目 (condition amount) and a tenant code.
 * PmPromotionDomain keeps these in pmPromotionConditionList.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class PmPromotionConditionDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer promotionConditionId;

    @ColumnName("营销代码")
    private String promotionCode;

    /**
     * condAmount is a BigDecimal, so a threshold such as 99.90 is kept exactly. Whether it counts
     * money or items is not fixed by this class.
     */
    @ColumnName("条件数目")
    private BigDecimal condAmount;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getPromotionConditionId() {
        return promotionConditionId;
    }

    public void setPromotionConditionId(Integer promotionConditionId) {
        this.promotionConditionId = promotionConditionId;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public BigDecimal getCondAmount() {
        return condAmount;
    }

    public void setCondAmount(BigDecimal condAmount) {
        this.condAmount = condAmount;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
