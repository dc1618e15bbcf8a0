/*
 * A serializable holder for one user's details: a ticket token, ids and codes for the user, their
 * parent, company, department, employee, role, group, tenant and proapp, plus names, phone and
 * image. It has no logic. Every field starts null and each setter simply replaces its value. Every
 * field is a String except userId and dataState, which are Integer.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * Only String and Integer fields, none transient, so an instance goes through Java serialization
 * whole. No equals or hashCode is defined, so two sessions holding the same values are still
 * unequal under equals.
 */
public class UserSession implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable after compatible edits such as an added
     * field. Change it only when old serialized forms must be refused.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored exactly as set: nothing here builds, checks or expires the token.
     */
    private String ticketTokenid;

    /**
     * Boxed, so an unset id reads null rather than 0. Unboxing it into an int at that point throws
     * NullPointerException.
     */
    private Integer userId;

    private String userCode;

    private String userName;

    private String userNickname;

    private String userRelname;

    private String userPhone;

    private String userImgurl;

    private String userMsg;

    private String userType;

    /**
     * Boxed like userId: null until set, and its allowed values are not defined here.
     */
    private Integer dataState;

    private String userPcode;

    private String merberCompname;

    private String userinfoQuality;

    private String userinfoType;

    private String userinfoParentCode;

    private String userinfoParentName;

    private String qualityQtypeName;

    private String companyCode;

    private String departCode;

    private String departName;

    private String employeeCode;

    private String empType;

    private String empTypecode;

    private String roleCode;

    private String groupCode;

    private String groupName;

    private String tenantCode;

    private String proappCode;

    public String getTicketTokenid() {
        return ticketTokenid;
    }

    /**
     * Setters store the argument as given, with no trimming, validation or null check. A later
     * call replaces the earlier value.
     */
    public void setTicketTokenid(String ticketTokenid) {
        this.ticketTokenid = ticketTokenid;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserImgurl() {
        return userImgurl;
    }

    public void setUserImgurl(String userImgurl) {
        this.userImgurl = userImgurl;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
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

    public String getQualityQtypeName() {
        return qualityQtypeName;
    }

    public void setQualityQtypeName(String qualityQtypeName) {
        this.qualityQtypeName = qualityQtypeName;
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

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmpType() {
        return empType;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public String getEmpTypecode() {
        return empTypecode;
    }

    public void setEmpTypecode(String empTypecode) {
        this.empTypecode = empTypecode;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }
}
