package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Map;

public class UserBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("MEMBER_CODE")
    private String memberCode;

    @ColumnName("MEMBER_NAME")
    private String memberName;

    @ColumnName("PROAPP_CODE")
    private String proappCode;

    @ColumnName("TENANT_CODE")
    private String tenantCode;

    @ColumnName("USER_CODE")
    private String userCode;

    @ColumnName("USER_NAME")
    private String userName;

    @ColumnName("USER_MAP")
    private Map<String, Object> userMap;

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

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public Map<String, Object> getUserMap() {
        return userMap;
    }

    public void setUserMap(Map<String, Object> userMap) {
        this.userMap = userMap;
    }
}
