/*
 * Serializable holder for one bill record, covering its identifiers, type, billing period,
 * repayment time, billed and repaid amounts, customer, channel, tenant, status and creation time,
 * all behind plain accessors. No method derives one field from another, so callers must work out
 * any balance from the two amounts themselves. Getters return the stored references directly, so a
 * caller that mutates a returned Date also changes this object.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DaOrderTotalDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer orderTotalId;

    @ColumnName("账单编号")
    private String orderTotalCode;

    @ColumnName("账单类型")
    private String orderTotalType;

    /**
     * The period start is a String, unlike the Date repayment time, so its format is whatever the
     * caller stores, and ordering by compareTo is lexical.
     */
    @ColumnName("账单周期开始")
    private String orderTotalDate;

    /**
     * The period end is also a String, so start and end must share one format for lexical
     * comparison to order them.
     */
    @ColumnName("账单周期结束")
    private String orderTotalDate1;

    /**
     * Mutable Date kept by reference in both the setter and the getter; copy it if the caller may
     * modify it later.
     */
    @ColumnName("还款时间")
    private Date orderTotalDate2;

    /**
     * BigDecimal equals also compares scale, so 100.0 and 100.00 are unequal there; use compareTo,
     * which returns 0 for them.
     */
    @ColumnName("账单金额")
    private BigDecimal orderTotalNum;

    /**
     * Repaid amount, set independently of the billed amount above.
     */
    @ColumnName("已还金额")
    private BigDecimal orderTotalNum1;

    @ColumnName("客户编码")
    private String memberBcode;

    @ColumnName("客户名称")
    private String memberBname;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("租户代码")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    /**
     * Creation time, also a Date shared by reference with callers.
     */
    @ColumnName("生成时间")
    private Date gmtCreate;

    public Integer getOrderTotalId() {
        return orderTotalId;
    }

    public void setOrderTotalId(Integer orderTotalId) {
        this.orderTotalId = orderTotalId;
    }

    public String getOrderTotalCode() {
        return orderTotalCode;
    }

    public void setOrderTotalCode(String orderTotalCode) {
        this.orderTotalCode = orderTotalCode;
    }

    public String getOrderTotalType() {
        return orderTotalType;
    }

    public void setOrderTotalType(String orderTotalType) {
        this.orderTotalType = orderTotalType;
    }

    public String getOrderTotalDate() {
        return orderTotalDate;
    }

    public void setOrderTotalDate(String orderTotalDate) {
        this.orderTotalDate = orderTotalDate;
    }

    public String getOrderTotalDate1() {
        return orderTotalDate1;
    }

    public void setOrderTotalDate1(String orderTotalDate1) {
        this.orderTotalDate1 = orderTotalDate1;
    }

    public Date getOrderTotalDate2() {
        return orderTotalDate2;
    }

    public void setOrderTotalDate2(Date orderTotalDate2) {
        this.orderTotalDate2 = orderTotalDate2;
    }

    public BigDecimal getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(BigDecimal orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public BigDecimal getOrderTotalNum1() {
        return orderTotalNum1;
    }

    public void setOrderTotalNum1(BigDecimal orderTotalNum1) {
        this.orderTotalNum1 = orderTotalNum1;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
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

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
