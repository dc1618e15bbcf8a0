/*
 * Links a promotion, by promotionCode, to one supplier identified by ppsupMemcode and named by
 * ppsupName, within a tenant. There are plain getters and setters only; nothing ensures that the
 * name matches the code or that any field is set.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class PmPromotionSupDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The Integer row id stays null until assigned, since no default is set.
     */
    @ColumnName("id")
    private Integer promotionSupId;

    @ColumnName("营销代码")
    private String promotionCode;

    /**
     * Labelled supplier code and supplier name; both are separate Strings, and updating one leaves
     * the other as it was.
     */
    @ColumnName("供应商代码")
    private String ppsupMemcode;

    @ColumnName("供应商名称")
    private String ppsupName;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getPromotionSupId() {
        return promotionSupId;
    }

    public void setPromotionSupId(Integer promotionSupId) {
        this.promotionSupId = promotionSupId;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPpsupMemcode() {
        return ppsupMemcode;
    }

    public void setPpsupMemcode(String ppsupMemcode) {
        this.ppsupMemcode = ppsupMemcode;
    }

    public String getPpsupName() {
        return ppsupName;
    }

    public void setPpsupName(String ppsupName) {
        this.ppsupName = ppsupName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
