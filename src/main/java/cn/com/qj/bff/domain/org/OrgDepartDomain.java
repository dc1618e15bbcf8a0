/*
 * Holds one department record: id, code, name, the code of its superior department, a companyCode
 * that shares its name with the field in OrgCompanyDomain, a state and a tenant code. The labels
 * are Chinese, for example 上级部门代码 (superior department code) on departPcode.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class OrgDepartDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer departId;

    @ColumnName("部门代码")
    private String departCode;

    @ColumnName("部门名称")
    private String departName;

    /**
     * departPcode refers to the superior department by code rather than by departId. Nothing here
     * checks that the code exists or that the chain of superiors has no cycle.
     */
    @ColumnName("上级部门代码")
    private String departPcode;

    @ColumnName("公司代码")
    private String companyCode;

    /**
     * A boxed Integer that is null until set. Unboxing it unset throws NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getDepartId() {
        return departId;
    }

    public void setDepartId(Integer departId) {
        this.departId = departId;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDepartPcode() {
        return departPcode;
    }

    public void setDepartPcode(String departPcode) {
        this.departPcode = departPcode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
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
