/*
 * Serializable holder for a user-to-employee link row. It has five ColumnName-labelled fields, and
 * each plain getter and setter stores or returns its value unchanged.
 */
package cn.com.qj.bff.domain.ct;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;

public class CtCustrelEmpReDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serial UID; changing it breaks deserialization of instances written with 1.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Nullable Integer id; null stays null through the getter, so check it before unboxing.
     */
    @ColumnName("id")
    private Integer custrelEmpId;

    @ColumnName("用户代码")
    private String userinfoCode;

    /**
     * The employee code pairs with userinfoCode above, but the class itself never checks that both
     * are set.
     */
    @ColumnName("员工代码")
    private String employeeCode;

    @ColumnName("用户")
    private String userCode;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getCustrelEmpId() {
        return custrelEmpId;
    }

    public void setCustrelEmpId(Integer custrelEmpId) {
        this.custrelEmpId = custrelEmpId;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
