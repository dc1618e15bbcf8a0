/*
 * A serializable bean that holds one user's identity, profile, member and company fields. Every
 * setter stores its value as given and every getter returns it, with no checks, defaults or
 * derived values. Its numeric fields are boxed, so an unset value stays null instead of becoming
 * 0.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats stored instances as compatible as long as this
     * value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as plain text, with no parsing or expiry handling in this class.
     */
    private String ticketTokenid;

    /**
     * Boxed, so it is null until set, and callers that unbox it must handle null.
     */
    private Integer userId;

    private String userCode;

    private String userName;

    private String userNickname;

    private String userRelname;

    private String userPhone;

    private String userImgurl;

    private String userMsg;

    /**
     * Held as text, so numeric comparisons need an explicit parse by the caller.
     */
    private String userType;

    /**
     * Boxed like userId; a null state is distinct from 0 and must be checked before unboxing.
     */
    private Integer dataState;

    /**
     * Its accessors are getUserInfoCode and setUserInfoCode with a capital I, so bean tools see
     * the property "userInfoCode", unlike the lower-case userinfo fields below.
     */
    private String userInfoCode;

    /**
     * The spelling merberCompname is used as it stands in both accessor names, so mapping by
     * property name must use it too.
     */
    private String merberCompname;

    private String userinfoQuality;

    private String userinfoType;

    /**
     * Stored as given, with no check that the parent exists.
     */
    private String userinfoParentCode;

    /**
     * Like every field here, it starts null and is only changed by its setter.
     */
    private String companyCode;

    private String empType;

    private String empTypecode;

    private String tginfoCode;

    private String tginfoCompanyurl;

    private String tginfoExchangeurl;

    private String tginfoName;

    public String getTicketTokenid() {
        return ticketTokenid;
    }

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

    public String getUserInfoCode() {
        return userInfoCode;
    }

    public void setUserInfoCode(String userInfoCode) {
        this.userInfoCode = userInfoCode;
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

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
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

    public String getTginfoCode() {
        return tginfoCode;
    }

    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode;
    }

    public String getTginfoCompanyurl() {
        return tginfoCompanyurl;
    }

    public void setTginfoCompanyurl(String tginfoCompanyurl) {
        this.tginfoCompanyurl = tginfoCompanyurl;
    }

    public String getTginfoExchangeurl() {
        return tginfoExchangeurl;
    }

    public void setTginfoExchangeurl(String tginfoExchangeurl) {
        this.tginfoExchangeurl = tginfoExchangeurl;
    }

    public String getTginfoName() {
        return tginfoName;
    }

    public void setTginfoName(String tginfoName) {
        this.tginfoName = tginfoName;
    }
}
