/*
 * Holds one entry in a list of user rights: its own id and code, the rights code it points to, a
 * tenant code and a state. The fields are plain values behind getters and setters, all null until
 * set, and nothing checks the codes or the state.
 */
package cn.com.qj.bff.domain.ur;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class UrUserrightsListDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer userrightsListId;

    @ColumnName("代码")
    private String userrightsListCode;

    @ColumnName("权益代码")
    private String userrightsCode;

    /**
     * The label reads 租户ID (tenant ID), but the field is the String tenantCode, as in the other
     * classes.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * An Integer state that is null until set, so unboxing an unset value throws.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getUserrightsListId() {
        return userrightsListId;
    }

    public void setUserrightsListId(Integer userrightsListId) {
        this.userrightsListId = userrightsListId;
    }

    public String getUserrightsListCode() {
        return userrightsListCode;
    }

    public void setUserrightsListCode(String userrightsListCode) {
        this.userrightsListCode = userrightsListCode;
    }

    public String getUserrightsCode() {
        return userrightsCode;
    }

    public void setUserrightsCode(String userrightsCode) {
        this.userrightsCode = userrightsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
