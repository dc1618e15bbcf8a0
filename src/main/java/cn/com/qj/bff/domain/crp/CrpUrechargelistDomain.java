/*
 * Records one movement on a user's limit as a BaseDomain subclass, with each field tagged by a
 * Chinese ColumnName label. It holds a record code, a direction, the limit type and record type,
 * the available limit and expiry date, and the business order, bank and partner fields. Only
 * rechargeSmoney is a BigDecimal; the fields labelled as amounts are Strings. Getters and setters
 * only store and return values.
 */
package cn.com.qj.bff.domain.crp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CrpUrechargelistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer urechargelistId;

    /**
     * Labelled record code.
     */
    @ColumnName("流水代码")
    private String urechargelistCode;

    /**
     * Direction as a String, labelled 0 for an increase and 1 for a decrease. Compare it with "0"
     * or "1", since the Integer 0 never equals "0".
     */
    @ColumnName("方向0增1减")
    private String urechargelistDir;

    @ColumnName("用户代码")
    private String userinfoCode;

    @ColumnName("额度类型")
    private String rechargeMode;

    /**
     * Labelled record type. Its values are not listed here.
     */
    @ColumnName("流水类型")
    private String rechargeType;

    /**
     * Labelled available limit. It is the only BigDecimal amount in this class.
     */
    @ColumnName("可用额度")
    private BigDecimal rechargeSmoney;

    @ColumnName("额度到期日期")
    private Date rechargeEnd;

    /**
     * Labelled business order number. rechargeUrl3 below is labelled remark.
     */
    @ColumnName("业务单号")
    private String rechargeUrl;

    @ColumnName("备注")
    private String rechargeUrl3;

    /**
     * Labelled change amount and held as text. Parse it, for example new BigDecimal("12.50"),
     * before arithmetic: a null makes that constructor throw NullPointerException and a blank
     * makes it throw NumberFormatException.
     */
    @ColumnName("变动金额")
    private String rechargeUrl4;

    /**
     * Labelled full or half amount. Its codes are not listed.
     */
    @ColumnName("全额半额")
    private String rechargeName5;

    /**
     * Labelled explanation. rechargeName8 below is labelled application id and is a String, unlike
     * the Integer id in CrpRechargeDomain.
     */
    @ColumnName("说明")
    private String rechargeName7;

    @ColumnName("申请id")
    private String rechargeName8;

    /**
     * Labelled channel.
     */
    @ColumnName("渠道")
    private String rechargeName9;

    /**
     * Labelled amount and also a String, so the same parsing rule as rechargeUrl4 applies.
     */
    @ColumnName("金额")
    private String rechargeName10;

    @ColumnName("银行名称")
    private String bankcodeName;

    /**
     * Labelled partner code. bankcodeName above is labelled bank name.
     */
    @ColumnName("合作方代码")
    private String partnerCode;

    /**
     * Labelled modification time. The Date is stored and returned by reference, not copied.
     */
    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Boxed state, null until set.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getUrechargelistId() {
        return urechargelistId;
    }

    public void setUrechargelistId(Integer urechargelistId) {
        this.urechargelistId = urechargelistId;
    }

    public String getUrechargelistCode() {
        return urechargelistCode;
    }

    public void setUrechargelistCode(String urechargelistCode) {
        this.urechargelistCode = urechargelistCode;
    }

    public String getUrechargelistDir() {
        return urechargelistDir;
    }

    public void setUrechargelistDir(String urechargelistDir) {
        this.urechargelistDir = urechargelistDir;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public BigDecimal getRechargeSmoney() {
        return rechargeSmoney;
    }

    public void setRechargeSmoney(BigDecimal rechargeSmoney) {
        this.rechargeSmoney = rechargeSmoney;
    }

    public Date getRechargeEnd() {
        return rechargeEnd;
    }

    public void setRechargeEnd(Date rechargeEnd) {
        this.rechargeEnd = rechargeEnd;
    }

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl) {
        this.rechargeUrl = rechargeUrl;
    }

    public String getRechargeUrl3() {
        return rechargeUrl3;
    }

    public void setRechargeUrl3(String rechargeUrl3) {
        this.rechargeUrl3 = rechargeUrl3;
    }

    public String getRechargeUrl4() {
        return rechargeUrl4;
    }

    public void setRechargeUrl4(String rechargeUrl4) {
        this.rechargeUrl4 = rechargeUrl4;
    }

    public String getRechargeName5() {
        return rechargeName5;
    }

    public void setRechargeName5(String rechargeName5) {
        this.rechargeName5 = rechargeName5;
    }

    public String getRechargeName7() {
        return rechargeName7;
    }

    public void setRechargeName7(String rechargeName7) {
        this.rechargeName7 = rechargeName7;
    }

    public String getRechargeName8() {
        return rechargeName8;
    }

    public void setRechargeName8(String rechargeName8) {
        this.rechargeName8 = rechargeName8;
    }

    public String getRechargeName9() {
        return rechargeName9;
    }

    public void setRechargeName9(String rechargeName9) {
        this.rechargeName9 = rechargeName9;
    }

    public String getRechargeName10() {
        return rechargeName10;
    }

    public void setRechargeName10(String rechargeName10) {
        this.rechargeName10 = rechargeName10;
    }

    public String getBankcodeName() {
        return bankcodeName;
    }

    public void setBankcodeName(String bankcodeName) {
        this.bankcodeName = bankcodeName;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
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
