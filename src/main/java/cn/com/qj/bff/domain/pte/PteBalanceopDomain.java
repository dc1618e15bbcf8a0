/*
 * Holds one pending settlement entry: its code and type, the order and business numbers it relates
 * to, the order amount, the amount pending settlement and a fee. It also records the currency, the
 * paying member, the receiving merchant, and the channel, tenant and state. Amounts are BigDecimal
 * and identifiers are Strings, all nullable, with plain getters and setters. No arithmetic happens
 * here, so any relation among the three amounts must be computed and checked by the caller.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class PteBalanceopDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer pteBalanceopId;

    /**
     * The pending settlement record code is a String, distinct from the Integer row id above.
     */
    @ColumnName("待结算流水代码")
    private String balanceopCode;

    @ColumnName("结算类型")
    private String balanceopType;

    /**
     * There are two references to the source: contractBillcode is labelled order number and
     * businessOrderno business order number. They are kept as separate fields, so either can be
     * set alone.
     */
    @ColumnName("订单号")
    private String contractBillcode;

    @ColumnName("业务单号")
    private String businessOrderno;

    /**
     * For example, an order amount of 100.00 with a fee of 0.60 does not fill in 99.40 as the
     * pending amount; each of the three values is stored exactly as set.
     */
    @ColumnName("订单金额")
    private BigDecimal orderAmount;

    @ColumnName("待结算金额")
    private BigDecimal balanceopAmount;

    @ColumnName("手续费")
    private BigDecimal feeAmount;

    /**
     * The currency code is a String; this class does not check it against PteCurrencyDomain
     * records.
     */
    @ColumnName("货币代码")
    private String currencyCode;

    /**
     * memberCode and memberName are labelled payer code and name; memberMcode and memberMname are
     * labelled payee (merchant) code and name. No pair is kept in step.
     */
    @ColumnName("付款方代码")
    private String memberCode;

    @ColumnName("付款方名称")
    private String memberName;

    @ColumnName("收款方(商家)代码")
    private String memberMcode;

    @ColumnName("收款方(商家)名称")
    private String memberMname;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * A nullable Integer state whose meanings are not defined in this class.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getPteBalanceopId() {
        return pteBalanceopId;
    }

    public void setPteBalanceopId(Integer pteBalanceopId) {
        this.pteBalanceopId = pteBalanceopId;
    }

    public String getBalanceopCode() {
        return balanceopCode;
    }

    public void setBalanceopCode(String balanceopCode) {
        this.balanceopCode = balanceopCode;
    }

    public String getBalanceopType() {
        return balanceopType;
    }

    public void setBalanceopType(String balanceopType) {
        this.balanceopType = balanceopType;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getBalanceopAmount() {
        return balanceopAmount;
    }

    public void setBalanceopAmount(BigDecimal balanceopAmount) {
        this.balanceopAmount = balanceopAmount;
    }

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(BigDecimal feeAmount) {
        this.feeAmount = feeAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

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

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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
