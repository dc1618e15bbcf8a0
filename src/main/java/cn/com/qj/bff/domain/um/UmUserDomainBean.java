/*
 * Gathers in one bean what it takes to set up a member: company facts about the member (the
 * userinfo fields), the login user's own fields from userName to userEmail, nested lists of
 * applications, qualification entries and addresses, and one InvUserinvDomain. The setters store
 * whatever they receive, including the list objects, so the bean holds the caller's own lists and
 * not copies. UmUserReDomainBean extends it with the user's id, code, parent code and state.
 */
package cn.com.qj.bff.domain.um;

import cn.com.qj.bff.domain.inv.InvUserinvDomain;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

// A member to open: the member's data (userinfo), its first user and its applications, qualifications and addresses.
public class UmUserDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The boxed ids and states (userinfoId, userinfoDataState, userType) are null until set, so
     * code that unboxes them to int must check for null first.
     */
    @ColumnName("id")
    private Integer userinfoId;

    @ColumnName("用户代码")
    private String userinfoCode;

    @ColumnName("公司名称")
    private String userinfoCompname;

    @ColumnName("法人")
    private String userinfoCorp;

    @ColumnName("联系人电话")
    private String userinfoConPhone;

    /**
     * The parent is kept as a code and a name side by side, and nothing here keeps them
     * consistent.
     */
    @ColumnName("上级代码")
    private String userinfoParentCode;

    @ColumnName("上级名称")
    private String userinfoParentName;

    /**
     * userinfoQuality is a single String, while umUserinfoQuaDomainList below holds qualification
     * entries one by one; they are separate fields, and setting one does not fill the other.
     */
    @ColumnName("资质")
    private String userinfoQuality;

    @ColumnName("用户信息状态")
    private Integer userinfoDataState;

    @ColumnName("分销商代码")
    private String userinfoDiscode;

    @ColumnName("分销商名称")
    private String userinfoDisname;

    @ColumnName("公司代码")
    private String companyCode;

    @ColumnName("部门代码")
    private String departCode;

    @ColumnName("员工代码")
    private String employeeCode;

    @ColumnName("员工名称")
    private String employeeName;

    /**
     * From here to userEmail the fields describe the login user rather than the company record; by
     * its label, userName is the login name, not the member's name.
     */
    @ColumnName("登录名")
    private String userName;

    /**
     * Holds the password value exactly as given; this bean does nothing to it on set or on get.
     */
    @ColumnName("密码")
    private String userPwsswd;

    @ColumnName("昵称")
    private String userNickname;

    @ColumnName("真实姓名")
    private String userRelname;

    /**
     * userType is an Integer whose values are not defined here, and it is null when unset.
     */
    @ColumnName("用户类型")
    private Integer userType;

    @ColumnName("手机")
    private String userPhone;

    @ColumnName("邮箱")
    private String userEmail;

    /**
     * tenantCode appears once for the whole bean; the nested addresses and qualification entries
     * carry their own tenantCode, and nothing here copies this value into them.
     */
    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * The four nested members carry no ColumnName label, unlike the flat fields above.
     */
    private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;

    /**
     * Typed List<UmUserinfoQuaDomain>, while UmUserinfoDomainBean's list of the same name holds
     * UmUserinfoQuaReDomain. Because of Java generics, a List<UmUserinfoQuaReDomain> cannot be
     * assigned to a List<UmUserinfoQuaDomain>, so moving entries between the two beans needs a new
     * list, for example new ArrayList<UmUserinfoQuaDomain>(other).
     */
    private List<UmUserinfoQuaDomain> umUserinfoQuaDomainList;

    /**
     * The accessor here is getUmAddressList, while UmUserinfoReDomainBean's is
     * getUmAddressReDomainList, so code that moves addresses between the two beans must call each
     * one by its own name.
     */
    private List<UmAddressReDomain> umAddressList;

    private InvUserinvDomain invUserinvDomain;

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

    public String getUserinfoCorp() {
        return userinfoCorp;
    }

    public void setUserinfoCorp(String userinfoCorp) {
        this.userinfoCorp = userinfoCorp;
    }

    public String getUserinfoConPhone() {
        return userinfoConPhone;
    }

    public void setUserinfoConPhone(String userinfoConPhone) {
        this.userinfoConPhone = userinfoConPhone;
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

    public Integer getUserinfoDataState() {
        return userinfoDataState;
    }

    public void setUserinfoDataState(Integer userinfoDataState) {
        this.userinfoDataState = userinfoDataState;
    }

    public String getUserinfoDiscode() {
        return userinfoDiscode;
    }

    public void setUserinfoDiscode(String userinfoDiscode) {
        this.userinfoDiscode = userinfoDiscode;
    }

    public String getUserinfoDisname() {
        return userinfoDisname;
    }

    public void setUserinfoDisname(String userinfoDisname) {
        this.userinfoDisname = userinfoDisname;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwsswd() {
        return userPwsswd;
    }

    public void setUserPwsswd(String userPwsswd) {
        this.userPwsswd = userPwsswd;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserRelname() {
        return userRelname;
    }

    public void setUserRelname(String userRelname) {
        this.userRelname = userRelname;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this bean; it returns null
     * if the list was never set.
     */
    public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
        return umUserinfoapplyDomainList;
    }

    public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
        this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
    }

    public List<UmUserinfoQuaDomain> getUmUserinfoQuaDomainList() {
        return umUserinfoQuaDomainList;
    }

    public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
        this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
    }

    public List<UmAddressReDomain> getUmAddressList() {
        return umAddressList;
    }

    public void setUmAddressList(List<UmAddressReDomain> umAddressList) {
        this.umAddressList = umAddressList;
    }

    /**
     * Returns the single InvUserinvDomain as stored, or null if none was set.
     */
    public InvUserinvDomain getInvUserinvDomain() {
        return invUserinvDomain;
    }

    public void setInvUserinvDomain(InvUserinvDomain invUserinvDomain) {
        this.invUserinvDomain = invUserinvDomain;
    }
}
