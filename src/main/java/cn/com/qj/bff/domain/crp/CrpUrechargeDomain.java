/*
 * Holds a user's limit account as a BaseDomain subclass: account and user codes, limit type, four
 * BigDecimal amounts labelled total, available, used and pending release, an expiry date, an
 * exchange rate, tenant and state. Each field has a Chinese ColumnName label. No amount is derived
 * from another, so setting one leaves the rest as they were. CrpUrechargeReDomain extends it
 * unchanged.
 */
package cn.com.qj.bff.domain.crp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CrpUrechargeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer rechargeId;

    /**
     * Labelled account code, while the same field name in CrpRechargeDomain is labelled
     * application code.
     */
    @ColumnName("账户代码")
    private String rechargeCode;

    @ColumnName("用户代码")
    private String userinfoCode;

    @ColumnName("用户名称")
    private String userinfoName;

    @ColumnName("额度类型")
    private String rechargeMode;

    /**
     * Labelled total limit. Like the other amounts here it is an independent BigDecimal, null
     * until set.
     */
    @ColumnName("总额度")
    private BigDecimal rechargeAllmoney;

    @ColumnName("可用额度")
    private BigDecimal rechargeSmoney;

    @ColumnName("已用额度")
    private BigDecimal rechargeUmoney;

    /**
     * Labelled limit pending release. The same field name in CrpRechargeDomain is labelled repaid
     * limit.
     */
    @ColumnName("待释放额度")
    private BigDecimal rechargeBmoney;

    /**
     * Labelled limit expiry date. The getter returns the stored mutable Date itself.
     */
    @ColumnName("额度到期日期")
    private Date rechargeEnd;

    /**
     * Labelled exchange rate but held as a String, so parse it, for example with new
     * BigDecimal("6.5"), before any arithmetic.
     */
    @ColumnName("汇率")
    private String rechargeName6;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Boxed state, null until set.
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

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    public BigDecimal getRechargeAllmoney() {
        return rechargeAllmoney;
    }

    public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
        this.rechargeAllmoney = rechargeAllmoney;
    }

    public BigDecimal getRechargeSmoney() {
        return rechargeSmoney;
    }

    public void setRechargeSmoney(BigDecimal rechargeSmoney) {
        this.rechargeSmoney = rechargeSmoney;
    }

    public BigDecimal getRechargeUmoney() {
        return rechargeUmoney;
    }

    public void setRechargeUmoney(BigDecimal rechargeUmoney) {
        this.rechargeUmoney = rechargeUmoney;
    }

    public BigDecimal getRechargeBmoney() {
        return rechargeBmoney;
    }

    public void setRechargeBmoney(BigDecimal rechargeBmoney) {
        this.rechargeBmoney = rechargeBmoney;
    }

    public Date getRechargeEnd() {
        return rechargeEnd;
    }

    public void setRechargeEnd(Date rechargeEnd) {
        this.rechargeEnd = rechargeEnd;
    }

    public String getRechargeName6() {
        return rechargeName6;
    }

    public void setRechargeName6(String rechargeName6) {
        this.rechargeName6 = rechargeName6;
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
