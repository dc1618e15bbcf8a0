/*
 * The member record as flat fields: company name and phone, parent, qualification text, type,
 * company and employee, channel and external codes, state and tenant, plus a list of qualification
 * entries. Every getter returns the field as stored, and every setter assigns without checks.
 * UmUserinfoReDomainBean extends it with more fields and nested objects, and UmUserinfoDomain
 * extends it unchanged.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

public class UmUserinfoDomainBean extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * userinfoId and dataState are Integer, so both read null until they are set.
     */
    @ColumnName("id")
    private Integer userinfoId;

    /**
     * userinfoCode is the member's code; UmUserinfoQuaDomain and UmGroupListReDomain point back to
     * a member through a field with this same name.
     */
    @ColumnName("用户代码")
    private String userinfoCode;

    @ColumnName("公司名称")
    private String userinfoCompname;

    /**
     * Unlike UmUserDomainBean, which has userinfoConPhone, this bean keeps the phone as
     * userinfoPhone; the two beans do not share these names.
     */
    @ColumnName("电话")
    private String userinfoPhone;

    @ColumnName("上级代码")
    private String userinfoParentCode;

    @ColumnName("上级名称")
    private String userinfoParentName;

    @ColumnName("资质")
    private String userinfoQuality;

    /**
     * userinfoType is a String here, while the user type in UmUserDomainBean is the Integer
     * userType; they are different fields.
     */
    @ColumnName("类型")
    private String userinfoType;

    @ColumnName("公司代码")
    private String companyCode;

    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户代码")
    private String tenantCode;

    @ColumnName("员工代码")
    private String employeeCode;

    @ColumnName("员工名称")
    private String employeeName;

    /**
     * Holds UmUserinfoQuaReDomain entries and has no ColumnName label; the getter returns this
     * list itself, so changes made through it show in the bean.
     */
    private List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList;

    /**
     * By its label, userinfoOcode holds an external code; it is free text with no format check.
     */
    @ColumnName("外部代码")
    private String userinfoOcode;

    /**
     * The channel code and name are set independently, and nothing ties one to the other.
     */
    @ColumnName("渠道代码")
    private String userinfoChannelcode;

    @ColumnName("渠道名称")
    private String userinfoChannelname;

    /**
     * userinfoCorp's label is its own field name, unlike the descriptive labels above; a field
     * with the same name also exists in UmUserDomainBean.
     */
    @ColumnName("userinfoCorp")
    private String userinfoCorp;

    public Integer getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(Integer userinfoId) {
        this.userinfoId = userinfoId;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    public String getUserinfoParentName() {
        return userinfoParentName;
    }

    public void setUserinfoParentName(String userinfoParentName) {
        this.userinfoParentName = userinfoParentName;
    }

    public String getUserinfoQuality() {
        return userinfoQuality;
    }

    public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
    }

    public String getUserinfoType() {
        return userinfoType;
    }

    public void setUserinfoType(String userinfoType) {
        this.userinfoType = userinfoType;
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

    public List<UmUserinfoQuaReDomain> getUmUserinfoQuaDomainList() {
        return umUserinfoQuaDomainList;
    }

    public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList) {
        this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
    }

    public String getUserinfoOcode() {
        return userinfoOcode;
    }

    public void setUserinfoOcode(String userinfoOcode) {
        this.userinfoOcode = userinfoOcode;
    }

    public String getUserinfoChannelcode() {
        return userinfoChannelcode;
    }

    public void setUserinfoChannelcode(String userinfoChannelcode) {
        this.userinfoChannelcode = userinfoChannelcode;
    }

    public String getUserinfoChannelname() {
        return userinfoChannelname;
    }

    public void setUserinfoChannelname(String userinfoChannelname) {
        this.userinfoChannelname = userinfoChannelname;
    }

    public String getUserinfoCorp() {
        return userinfoCorp;
    }

    public void setUserinfoCorp(String userinfoCorp) {
        this.userinfoCorp = userinfoCorp;
    }
}
