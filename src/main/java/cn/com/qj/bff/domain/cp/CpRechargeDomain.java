/*
 * Describes one recharge as a BaseDomain subclass: id, recharge code, business order number,
 * recharge address, payment channel code, tenant code and state. Each field has a Chinese
 * ColumnName label, and CpRechargeReDomain extends it unchanged.
 */
package cn.com.qj.bff.domain.cp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class CpRechargeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer rechargeId;

    /**
     * Labelled recharge code. rechargeOpcode below is labelled business order number.
     */
    @ColumnName("充值代码")
    private String rechargeCode;

    @ColumnName("业务单号")
    private String rechargeOpcode;

    /**
     * Labelled recharge address, stored as given with no format check.
     */
    @ColumnName("充值地址")
    private String rechargeUrl;

    @ColumnName("支付渠道代码")
    private String fchannelCode;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Boxed state, so an unset value reads null, and unboxing it into an int then throws
     * NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(Integer rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    public String getRechargeOpcode() {
        return rechargeOpcode;
    }

    public void setRechargeOpcode(String rechargeOpcode) {
        this.rechargeOpcode = rechargeOpcode;
    }

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl) {
        this.rechargeUrl = rechargeUrl;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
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
