/*
 * Describes one limit application as a BaseDomain subclass, with each field tagged by a Chinese
 * ColumnName label. It records the applicant and reviewer fields, the amounts applied for, used
 * and repaid, the period the limit covers, and the channel fields. Money is BigDecimal and times
 * are java.util.Date. Coded values keep their declared type, String or Integer, so compare them in
 * that type. Getters and setters only store and return values; nothing here computes a balance or
 * checks a state. CrpRechargeReDomain extends it unchanged.
 */
package cn.com.qj.bff.domain.crp;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CrpRechargeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Labelled id. It is boxed, so it reads null until set.
     */
    @ColumnName("id")
    private Integer rechargeId;

    /**
     * Labelled application code.
     */
    @ColumnName("申请代码")
    private String rechargeCode;

    /**
     * A String whose label lists 1 for a credit-insurance application and 2 for a limit change.
     * Compare it with "1" and "2": the Integer 1 never equals "1".
     */
    @ColumnName("申请类型1信保申请2额度变更")
    private String rechargeType;

    /**
     * Labelled limit type. Its set of values is not fixed here.
     */
    @ColumnName("额度类型")
    private String rechargeMode;

    /**
     * Labelled applied limit. Compare BigDecimal amounts with compareTo, because equals also
     * weighs scale: 1.0 and 1.00 are equal under compareTo but not under equals.
     */
    @ColumnName("申请额度")
    private BigDecimal rechargeMoney;

    /**
     * Labelled used limit.
     */
    @ColumnName("已用额度")
    private BigDecimal rechargeUmoney;

    /**
     * Labelled repaid limit. Nothing here keeps it in step with the used or applied amounts.
     */
    @ColumnName("已还额度")
    private BigDecimal rechargeBmoney;

    /**
     * Start and end of the limit period. A Date is mutable and the getter and setter pass the same
     * object, so changing a returned Date changes this record.
     */
    @ColumnName("额度开始日期")
    private Date rechargeStart;

    @ColumnName("额度结束日期")
    private Date rechargeEnd;

    /**
     * Integer whose label lists 0 valid, 1 not yet in effect and 3 expired. No 2 is listed, and
     * null means unset.
     */
    @ColumnName("额度时效0有效1未生效3过期")
    private Integer rechargeState;

    /**
     * A String whose label gives 0 for a new limit and 3 for an existing one.
     */
    @ColumnName("额度定义0新增3原有")
    private String rechargeSort;

    /**
     * Labelled user external code. rechargeName2 below is labelled user company name.
     */
    @ColumnName("用户外部代码")
    private String rechargeName1;

    @ColumnName("用户公司名称")
    private String rechargeName2;

    /**
     * Labelled superior's name. rechargeName10 below is labelled limit review name.
     */
    @ColumnName("上级名称")
    private String rechargeName6;

    @ColumnName("额度审核名称")
    private String rechargeName10;

    /**
     * Reviewer code, with the reviewer name in the next field, per the labels.
     */
    @ColumnName("审核人代码")
    private String rechargeUcode;

    @ColumnName("审核人名称")
    private String rechargeUname;

    /**
     * Labelled approver. The next field, rechargeUrl2, is labelled applicant.
     */
    @ColumnName("审批人")
    private String rechargeUrl1;

    @ColumnName("申请人")
    private String rechargeUrl2;

    /**
     * User code and name the limit belongs to. They are kept apart from userCode and userName
     * below, which are labelled operator code and name.
     */
    @ColumnName("用户代码")
    private String userinfoCode;

    @ColumnName("用户名称")
    private String userinfoName;

    @ColumnName("操作人代码")
    private String userCode;

    @ColumnName("操作人名称")
    private String userName;

    /**
     * Labelled payment method.
     */
    @ColumnName("支付方式")
    private String bankcardCode;

    /**
     * Labelled channel code. fchannelClassifyCode below is labelled channel name.
     */
    @ColumnName("渠道代码")
    private String fchannelPmodeCode;

    @ColumnName("渠道名称")
    private String fchannelClassifyCode;

    /**
     * Labelled creation time. It is shared by reference like the period dates.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /**
     * Tenant code, followed by a boxed state whose values are not listed here.
     */
    @ColumnName("租户代码")
    private String tenantCode;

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

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    public BigDecimal getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(BigDecimal rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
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

    public Date getRechargeStart() {
        return rechargeStart;
    }

    public void setRechargeStart(Date rechargeStart) {
        this.rechargeStart = rechargeStart;
    }

    public Date getRechargeEnd() {
        return rechargeEnd;
    }

    public void setRechargeEnd(Date rechargeEnd) {
        this.rechargeEnd = rechargeEnd;
    }

    public Integer getRechargeState() {
        return rechargeState;
    }

    public void setRechargeState(Integer rechargeState) {
        this.rechargeState = rechargeState;
    }

    public String getRechargeSort() {
        return rechargeSort;
    }

    public void setRechargeSort(String rechargeSort) {
        this.rechargeSort = rechargeSort;
    }

    public String getRechargeName1() {
        return rechargeName1;
    }

    public void setRechargeName1(String rechargeName1) {
        this.rechargeName1 = rechargeName1;
    }

    public String getRechargeName2() {
        return rechargeName2;
    }

    public void setRechargeName2(String rechargeName2) {
        this.rechargeName2 = rechargeName2;
    }

    public String getRechargeName6() {
        return rechargeName6;
    }

    public void setRechargeName6(String rechargeName6) {
        this.rechargeName6 = rechargeName6;
    }

    public String getRechargeName10() {
        return rechargeName10;
    }

    public void setRechargeName10(String rechargeName10) {
        this.rechargeName10 = rechargeName10;
    }

    public String getRechargeUcode() {
        return rechargeUcode;
    }

    public void setRechargeUcode(String rechargeUcode) {
        this.rechargeUcode = rechargeUcode;
    }

    public String getRechargeUname() {
        return rechargeUname;
    }

    public void setRechargeUname(String rechargeUname) {
        this.rechargeUname = rechargeUname;
    }

    public String getRechargeUrl1() {
        return rechargeUrl1;
    }

    public void setRechargeUrl1(String rechargeUrl1) {
        this.rechargeUrl1 = rechargeUrl1;
    }

    public String getRechargeUrl2() {
        return rechargeUrl2;
    }

    public void setRechargeUrl2(String rechargeUrl2) {
        this.rechargeUrl2 = rechargeUrl2;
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

    public String getBankcardCode() {
        return bankcardCode;
    }

    public void setBankcardCode(String bankcardCode) {
        this.bankcardCode = bankcardCode;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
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
