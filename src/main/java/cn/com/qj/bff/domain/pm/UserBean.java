/*
 * Describes one user: member code and name, user name and code, a proappCode, a tenant code and a
 * free-form map of further values. The accessors are plain, and every label is an upper-case name
 * such as MEMBER_CODE.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.Map;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class UserBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

    @ColumnName("MEMBER_CODE")
    private String memberCode;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    @ColumnName("MEMBER_NAME")
    private String memberName;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    @ColumnName("USER_NAME")
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The map is stored and returned by reference, with no copy. A caller that edits the map after
     * setUserMap, or edits what getUserMap returns, changes this object's contents. Null is
     * accepted and returned as null.
     */
    @ColumnName("USER_MAP")
    private Map<String, Object> userMap;

    public Map<String, Object> getUserMap() {
        return userMap;
    }

    public void setUserMap(Map<String, Object> userMap) {
        this.userMap = userMap;
    }

    @ColumnName("PROAPP_CODE")
    private String proappCode;

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    @ColumnName("TENANT_CODE")
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * userCode and memberCode are separate fields; nothing here derives one from the other.
     */
    @ColumnName("USER_CODE")
    private String userCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
