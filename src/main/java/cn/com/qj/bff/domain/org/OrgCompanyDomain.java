/*
 * Holds one company record: its numeric id, internal and external codes, name, owning user code,
 * state and tenant code. Each @ColumnName carries a Chinese label rather than the field name, for
 * example 公司代码 (company code) on companyCode, and companyId is labelled plain id.
 * OrgCompanyReDomain extends this record with a department list.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class OrgCompanyDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer companyId;

    @ColumnName("公司代码")
    private String companyCode;

    @ColumnName("公司外部代码")
    private String companyOcode;

    @ColumnName("公司名称")
    private String companyName;

    @ColumnName("用户代码")
    private String userinfoCode;

    /**
     * dataState is a boxed Integer, so it is null until set, and unboxing it unset into an int
     * throws NullPointerException. Which numbers stand for which state is not fixed here.
     */
    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyOcode() {
        return companyOcode;
    }

    public void setCompanyOcode(String companyOcode) {
        this.companyOcode = companyOcode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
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
