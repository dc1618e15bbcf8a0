/*
 * One qualification entry of a member: a key, two values and a state under a tenant, linked back
 * to the member by userinfoCode, as plain fields with getters and setters.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until the entry is stored, since it is an Integer.
     */
    @ColumnName("id")
    private Integer userinfoQuaId;

    @ColumnName("用户代码")
    private String userinfoCode;

    /**
     * Entries are key/value pairs held in lists, so one member can have many of them, and nothing
     * here stops two entries from having the same key.
     */
    @ColumnName("资质项")
    private String userinfoQuaKey;

    /**
     * The value field is spelled userinfoQuaVaule, and its getter and setter follow that spelling,
     * so code must call getUserinfoQuaVaule; the second value lives in userinfoQuaVaule1.
     */
    @ColumnName("资质值")
    private String userinfoQuaVaule;

    @ColumnName("资质值1")
    private String userinfoQuaVaule1;

    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey;
    }

    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule;
    }

    public String getUserinfoQuaVaule1() {
        return userinfoQuaVaule1;
    }

    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1;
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
