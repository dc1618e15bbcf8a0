/*
 * Serializable record linking a brand, by its code and name, to a pntreeCode within a tenant; the
 * column label marks that code as a goods type code. Fields are set and read through plain
 * accessors with no checks, and unlike RsBrandDomain this record has no state field.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class RsBrandRelationDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer brandRelationId;

    @ColumnName("品牌代码")
    private String brandCode;

    @ColumnName("品牌名称")
    private String brandName;

    /**
     * The same column label appears on RsClasstreeDomain.pntreeCode; here the value is only a
     * String, with no reference to a goods type object.
     */
    @ColumnName("商品类型代码")
    private String pntreeCode;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getBrandRelationId() {
        return brandRelationId;
    }

    public void setBrandRelationId(Integer brandRelationId) {
        this.brandRelationId = brandRelationId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
