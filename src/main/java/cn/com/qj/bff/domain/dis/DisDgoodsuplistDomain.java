/*
 * Holds one list entry tied to a channel goods publish setting: an integer id, the entry's own
 * code, the setting's code in dgoodsCode, a state and a tenant code. Each field is a boxed or
 * reference type that stays null until set, and the accessors only read or store the field.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class DisDgoodsuplistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer dgoodsuplistId;

    @ColumnName("代码")
    private String dgoodsuplistCode;

    /**
     * Labelled as the channel goods publish setting code. This is how an entry points at its
     * setting, by code only.
     */
    @ColumnName("渠道商品发布设置代码")
    private String dgoodsCode;

    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getDgoodsuplistId() {
        return dgoodsuplistId;
    }

    public void setDgoodsuplistId(Integer dgoodsuplistId) {
        this.dgoodsuplistId = dgoodsuplistId;
    }

    public String getDgoodsuplistCode() {
        return dgoodsuplistCode;
    }

    public void setDgoodsuplistCode(String dgoodsuplistCode) {
        this.dgoodsuplistCode = dgoodsuplistCode;
    }

    public String getDgoodsCode() {
        return dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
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
