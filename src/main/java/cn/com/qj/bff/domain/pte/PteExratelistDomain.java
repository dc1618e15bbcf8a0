/*
 * Serializable data holder for one exchange-rate entry: a source currency code and name, a target
 * currency code and name, the rate between them, and remark, channel, member, tenant and state
 * fields. Each field has a plain getter and setter with no checks, so any value, null included, is
 * stored and returned exactly as given. The @ColumnName annotations carry each field's column
 * label and are the only metadata attached to the fields.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class PteExratelistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Numeric id as a nullable Integer, so it stays null until a caller sets it.
     */
    @ColumnName("id")
    private Integer pteExratelistId;

    @ColumnName("汇率明细代码")
    private String exratelistCode;

    @ColumnName("原货币代码")
    private String currencyCode;

    @ColumnName("原货币名称")
    private String currencyName;

    /**
     * The column label marks this as the target currency code, paired with currencyCode as the
     * source; the two codes are independent fields and are not compared here.
     */
    @ColumnName("目标货币代码")
    private String tcurrencyCode;

    @ColumnName("目标货币名称")
    private String tcurrencyName;

    /**
     * The rate is a BigDecimal, so a value built from "7.10" keeps scale 2 and is not rounded to a
     * binary approximation; no rounding or range check is applied when it is set.
     */
    @ColumnName("汇率")
    private BigDecimal exratelistRate;

    @ColumnName("备注")
    private String exratelistRemark;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("用户代码")
    private String memberCode;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * State is held as a nullable Integer, and this class gives its values no meaning.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getPteExratelistId() {
        return pteExratelistId;
    }

    public void setPteExratelistId(Integer pteExratelistId) {
        this.pteExratelistId = pteExratelistId;
    }

    public String getExratelistCode() {
        return exratelistCode;
    }

    public void setExratelistCode(String exratelistCode) {
        this.exratelistCode = exratelistCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getTcurrencyCode() {
        return tcurrencyCode;
    }

    public void setTcurrencyCode(String tcurrencyCode) {
        this.tcurrencyCode = tcurrencyCode;
    }

    public String getTcurrencyName() {
        return tcurrencyName;
    }

    public void setTcurrencyName(String tcurrencyName) {
        this.tcurrencyName = tcurrencyName;
    }

    public BigDecimal getExratelistRate() {
        return exratelistRate;
    }

    public void setExratelistRate(BigDecimal exratelistRate) {
        this.exratelistRate = exratelistRate;
    }

    public String getExratelistRemark() {
        return exratelistRemark;
    }

    public void setExratelistRemark(String exratelistRemark) {
        this.exratelistRemark = exratelistRemark;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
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
