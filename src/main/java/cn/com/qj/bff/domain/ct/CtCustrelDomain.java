/*
 * Serializable data holder for one customer-relation row. Each private field carries a ColumnName
 * label and is reached through a matching getter and setter that store and return values
 * unchanged, with no validation, conversion or defaults. Callers fill it field by field and read
 * it back. Nothing here ties the fields together, so keeping the codes consistent with each other
 * falls to the caller.
 */
package cn.com.qj.bff.domain.ct;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class CtCustrelDomain extends BaseDomain implements Serializable {

    /**
     * Changing this constant makes instances serialized under the value 1 fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so the id stays null until setCustrelId is called; unboxing a null to int
     * throws NullPointerException.
     */
    @ColumnName("id")
    private Integer custrelId;

    @ColumnName("客户关系代码")
    private String custrelCode;

    @ColumnName("用户代码")
    private String userinfoCode;

    @ColumnName("公司简称")
    private String companyShortname;

    @ColumnName("电话")
    private String custrelPhone;

    @ColumnName("部门代码")
    private String departCode;

    @ColumnName("员工代码")
    private String employeeCode;

    @ColumnName("员工名称")
    private String employeeName;

    /**
     * Labelled plain "user", unlike userinfoCode above, which is labelled "user code"; keep the
     * two apart when mapping.
     */
    @ColumnName("用户")
    private String userCode;

    /**
     * Status as a nullable Integer; the setter stores whatever is passed, including null.
     */
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Tenant code, stored as given with no trimming or empty check.
     */
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getCustrelId() {
        return custrelId;
    }

    public void setCustrelId(Integer custrelId) {
        this.custrelId = custrelId;
    }

    public String getCustrelCode() {
        return custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getCustrelPhone() {
        return custrelPhone;
    }

    public void setCustrelPhone(String custrelPhone) {
        this.custrelPhone = custrelPhone;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
