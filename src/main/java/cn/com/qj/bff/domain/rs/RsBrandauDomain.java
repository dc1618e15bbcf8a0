/*
 * Serializable record for a brand application: an application code, the proposed brand name, logo
 * and description, the applying member's code and name, the tenant and a state value. The column
 * labels mark brandauCode as the application's own code rather than a brand code, and memberCode
 * as the applicant. Each accessor stores or returns its field unchanged.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class RsBrandauDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer brandauId;

    @ColumnName("申请代码")
    private String brandauCode;

    @ColumnName("品牌名称")
    private String brandName;

    /**
     * The logo is held as a plain String, and its form is not checked here.
     */
    @ColumnName("品牌LOGO")
    private String brandLogo;

    @ColumnName("品牌说明")
    private String brandRemark;

    /**
     * Labelled as the applying member's code, with memberName as that member's name; the two are
     * set separately, and nothing here keeps them matched.
     */
    @ColumnName("申请会员代码")
    private String memberCode;

    @ColumnName("申请会员名称")
    private String memberName;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * State is a nullable Integer, and this class defines no values for it.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getBrandauId() {
        return brandauId;
    }

    public void setBrandauId(Integer brandauId) {
        this.brandauId = brandauId;
    }

    public String getBrandauCode() {
        return brandauCode;
    }

    public void setBrandauCode(String brandauCode) {
        this.brandauCode = brandauCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandRemark() {
        return brandRemark;
    }

    public void setBrandRemark(String brandRemark) {
        this.brandRemark = brandRemark;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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
