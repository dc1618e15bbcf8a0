/*
 * Serializable record for a brand: a numeric id, the brand code and name, a tenant code and a
 * state value, each read and written through a plain getter and setter. The column labels mark the
 * code and name as the brand code and brand name. No field is validated, so nulls and empty
 * strings pass through unchanged.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class RsBrandDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer brandId;

    @ColumnName("品牌代码")
    private String brandCode;

    @ColumnName("品牌名称")
    private String brandName;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * dataState is a nullable Integer, and this class defines no meaning for its values.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
