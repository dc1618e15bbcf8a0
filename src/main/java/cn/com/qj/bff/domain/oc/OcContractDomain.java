/*
 * Holds one contract record as a flat bean. Its fields cover identity and bill codes, the parties
 * (member, buyer, supplier, distributor, channel), quantities, weights and money amounts, dates,
 * invoice and delivery details, and child lists of settlement lines, packages, goods lines,
 * contract property rows and employee relations. Fields are read and written only through plain
 * getter and setter pairs, with no validation, defaulting or computation between them, so whatever
 * one caller sets is exactly what the next caller reads. Most fields carry a @ColumnName
 * annotation whose text is a Chinese column title; a few carry none. Nothing is synchronized, so
 * an instance mutated from several threads needs outside locking.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Extending BaseDomain means any state and methods declared there come along with the fields
 * below. Implementing Serializable lets instances go through Java serialization, which throws
 * NotSerializableException at run time if any non-transient field, including an element inside one
 * of the lists, holds an object whose class is not serializable.
 */
public class OcContractDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed serial version id. Changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException. Adding or removing fields while keeping the same id
	 * stays compatible under default serialization, with missing fields read back as null or
	 * false.
	 */
	private static final long serialVersionUID = 6849581447133604170L;
	/** 自增列 **/
	@ColumnName("自增列")
	private Integer contractId;
    /** 订单单据号 **/
	@ColumnName("订单单据号")
	private String contractBillcode;
    /** 订单批次 **/
	@ColumnName("订单批次")
	private String contractBbillcode;
    /** 关联单据号 **/
	@ColumnName("关联单据号")
	private String contractNbillcode;
    /** 关联订单批次 **/
	@ColumnName("关联订单批次")
	private String contractNbbillcode;
    /** 关联订单批次 **/
	@ColumnName("关联订单批次")
	private String contractObillcode;
	//撮合来源
	private String memberMname;
    /**
     * goodsClass has only the annotation and no doc comment. Like the other String codes it starts
     * null, and nothing here checks it for null or emptiness.
     */
    @ColumnName("资源类别")
    private String goodsClass;
    /** 频道代码 **/
	@ColumnName("频道代码")
	private String mschannelCode;
    /** 频道名称 **/
	@ColumnName("频道名称")
	private String mschannelName;
    /** 会员代码 **/
	@ColumnName("会员代码")
	private String memberCode;
    /** 会员名称 **/
	@ColumnName("会员名称")
	private String memberName;
    /** 买家代码 **/
	@ColumnName("买家代码")
	private String memberBcode;
    /** 买家名称 **/
	@ColumnName("买家名称")
	private String memberBname;
    /** 供应商代码 **/
	@ColumnName("供应商代码")
	private String memberCcode;
    /** 供应商名称 **/
	@ColumnName("供应商名称")
	private String memberCname;
    /** 订单性质 **/
	@ColumnName("订单性质")
	private String contractProperty;
    /** 分销渠道代码 **/
	@ColumnName("分销渠道代码")
	private String channelCode;
	/**
	 * pmChannelCode sits beside channelCode but is a separate field with its own label, so setting
	 * one never changes the other.
	 */
	@ColumnName("营销渠道代码")
	private String pmChannelCode;
    /** 分销渠道名称 **/
	@ColumnName("分销渠道名称")
	private String channelName;
    /** 订单类型 **/
	@ColumnName("订单类型")
	private String contractType;
    /** 订单类型属性 **/
	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;
    /** 结算方式全款订金融资 **/
	@ColumnName("结算方式全款订金融资")
	private String contractBlance;
    /** 付款方式：场内、场外，即线上、线下 **/
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
    /** 提货方式 **/
	@ColumnName("提货方式")
	private String contractPumode;
    /** 数量 **/
	@ColumnName("数量")
	private BigDecimal goodsNum;
    /** 重量 **/
	@ColumnName("重量")
	private BigDecimal goodsWeight;
    /** 辅助重量 **/
	@ColumnName("辅助重量")
	private BigDecimal goodsAssistweight;
    /** 积分 **/
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
    /** 已结算货款含税金额 **/
	@ColumnName("已结算货款含税金额")
	private BigDecimal contractGmoney;
    /** 已付货款含税金额 **/
	@ColumnName("已付货款含税金额")
	private BigDecimal contractPaygmoney;
    /** 已结算保证金 **/
	@ColumnName("已结算保证金")
	private BigDecimal contractAmoney;
    /** 已付保证金 **/
	@ColumnName("已付保证金")
	private BigDecimal contractPayamoney;
    /** 已经结算追加货款含税金额 **/
	@ColumnName("已结算追加货款含税金额")
	private BigDecimal contractEarnest;
    /** 已付追加货款含税金额 **/
	@ColumnName("已付追加货款含税金额")
	private BigDecimal contractPaymoney;
    /** 付款截止日期 **/
	@ColumnName("付款截止日期")
	private Date contractPaydate;
    /** 销售含税金额 **/
	@ColumnName("销售含税金额")
	private BigDecimal contractInmoney;
    /** 最终销售含税金额 **/
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;
    /** 最终商品含税金额 **/
	@ColumnName("最终商品含税金额")
	private BigDecimal goodsMoney;
    /** 币种 **/
	@ColumnName("币种")
	private String ddTypeCurrency;

	/** 结算数量 **/
	@ColumnName("结算数量")
	private BigDecimal dataBnum;
	/** 结算重量 **/
	@ColumnName("结算重量")
	private BigDecimal dataBweight;
	/** 结算金额 **/
	@ColumnName("结算金额")
	private BigDecimal dataBmoney;
    /** 单价优惠额 **/
	@ColumnName("单价优惠额")
	private BigDecimal goodsPinprice;
    /** 单价优惠说明 **/
	@ColumnName("单价优惠说明")
	private String goodsPbillno;
    /** 总额优惠额 **/
	@ColumnName("总额优惠额")
	private BigDecimal goodsPmoney;
    /** 总额优惠说明 **/
	@ColumnName("总额优惠说明")
	private String goodsPmbillno;
    /** 地区名称 **/
	@ColumnName("地区名称")
	private String areaName;
    /** 合同备注 **/
	@ColumnName("合同备注")
	private String contractRemark;
    /** 最小购买量 **/
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
    /** 单重 **/
	@ColumnName("单重")
	private BigDecimal goodsOnenum;
    /** 生效截止日期 **/
	@ColumnName("生效截止日期")
	private Date contractEffectivedate;
    /** 定金截止日期 **/
	@ColumnName("定金截止日期")
	private Date contractDepositdate;
	
	/**
	 * contractInvoicedate is one of several java.util.Date fields. Its setter stores the caller's
	 * Date object itself, so a later setTime on that object also changes what this bean returns.
	 */
	@ColumnName("发票截止日期")
	private Date contractInvoicedate;
    /** 订单有效日期 **/
	@ColumnName("订单有效日期")
	private Date contractValidate;
    /** 订单是否显示0显示1不显示 **/
	@ColumnName("订单是否显示0显示1不显示")
	private Integer contractShow;
    /** 电子合同URL **/
	@ColumnName("电子合同URL")
	private String contractEcurl;
    /** 电子合同0不开1可以开2已开 **/
	@ColumnName("电子合同0不开1可以开2已开")
	private Integer contractEcflag;
    /** 发票信息 **/
	@ColumnName("发票信息")
	private String contractInvoice;
    /** 发票状态0未开1申请2完成. **/
	@ColumnName("发票状态0未开1申请2完成")
	private Integer contractInvstate;
    /** 地区代码 **/
	@ColumnName("地区代码")
	private String areaCode;

    /** 物流费用 **/
	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;
    /** 收货联系方式 **/
	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;
    /** 收货地址 **/
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;
    /** 收货人 **/
	@ColumnName("收货人")
	private String goodsReceiptMem;
	
    /**
     * The label text here is the plain word appcode rather than a Chinese title. Accessors are
     * named after the field appmanageIcode, so changing the label does not rename the bean
     * property.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    /** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;
    /** 交易编号 **/
	@ColumnName("交易编号")
	private String ptradeSeqno;
    /** 配送商代码 **/
	@ColumnName("配送商代码")
	private String goodsSupplierCode;
    /** 配送商名称 **/
	@ColumnName("配送商名称")
	private String goodsSupplierName;
	/**支付渠道代码**/
	@ColumnName("支付渠道代码")
	private String fchannelCode;
	/**支付渠道名称**/
	@ColumnName("支付渠道名称")
	private String faccountName;
    /**
     * cashback is a BigDecimal that starts null. Calling cashback.add(x) on a bean where it was
     * never set throws NullPointerException, so callers summing amounts need a null check or a
     * zero default.
     */
    @ColumnName("返现金额")
	private BigDecimal cashback;
    /**
     * contractAppraise is a boxed Integer, so it can be null as well as any int. Comparing two
     * Integers with == compares references outside the cached range of -128 to 127, so equals or
     * intValue is the reliable test.
     */
    @ColumnName("评价状态")
    private Integer contractAppraise;
    /** 退款金额 **/
	@ColumnName("退款金额")
	private BigDecimal refundMoney;
    /** 发货数量 **/
	@ColumnName("发货数量")
	private BigDecimal contractSendnum;
    /** 发货重量 **/
	@ColumnName("发货重量")
	private BigDecimal contractSendweight;
    /** 原合同状态 **/
	@ColumnName("原合同状态")
	private Integer contractState;
	private String contractCtrlSeqno;
	//退款状态
	@ColumnName("退款状态")
	private Integer refundFlag;
	//供应商
	@ColumnName("供应商")
	private String memberGcode;
	@ColumnName("供应商")
	private String memberGname;
	/**
	 * The field name ReceiptNo starts with a capital letter, but its accessors are getReceiptNo
	 * and setReceiptNo. Bean tooling keyed on accessors therefore sees a property named receiptNo.
	 */
	private String ReceiptNo;
	/**
	 * memberMcode has no label. Its companion memberMname is declared near the top of the class,
	 * and nothing ties the two values together.
	 */
	private String memberMcode;

	/**
	 * The collection fields start null, not empty, and no code here creates them. Iterating
	 * getOcContractSettlList() on a fresh bean throws NullPointerException unless the caller
	 * checks first.
	 */
	private  List<OcContractSettlDomain> ocContractSettlList;
	/**
	 * The setter keeps the caller's list instance. Adding to that list after setPackageList also
	 * changes what getPackageList returns.
	 */
	private  List<OcPackageDomain> packageList;
	
	/**
	 * goodsList holds OcContractGoodsDomain lines by reference. An empty list and null are
	 * different states, and this class does not convert one into the other.
	 */
	private List<OcContractGoodsDomain> goodsList;

	/**
	 * No access modifier is given, so ocContractproDomainList is package-private. Other classes in
	 * cn.com.qj.bff.domain.oc can read or assign it directly, bypassing the accessors.
	 */
	List<OcContractproDomain> ocContractproDomainList ;
	
	/**
	 * dataStatestr is also package-private and holds a String. It is separate from the Integer
	 * dataState declared at the end of the class, and setting one never updates the other.
	 */
	String dataStatestr;
    /** 仓库名称 **/
	@ColumnName("仓库名称")
	private String warehouseName;
    /** 仓库code **/
	@ColumnName("仓库code")
	private String warehouseCode;


    /** 提货码 **/
	@ColumnName("提货码")
	private String contractDelcode;
	
    /** 头像地址 **/
	@ColumnName("头像地址")
	private String contractUserurl;

	//用户客户关系
	@ColumnName("客户代码")
	private String custrelCode;
	//公司代码
	@ColumnName("公司代码")
	private String companyCode;
	//公司简称 
	@ColumnName("公司简称")
	private String companyShortname;
	private String departCode;
	@ColumnName("部门代码")
	private String departShortname;
	private String employeeCode;
	@ColumnName("员工名称")
	private String employeeName;
    /**
     * userCode and userName are independent of the employee and department fields above. Nothing
     * here keeps any of these code-and-name pairs consistent with each other.
     */
    @ColumnName("操作员代码")
	private String userCode;
	@ColumnName("操作员名称")
	private String userName;
	@ColumnName("主币种")
	private String pricesetCurrency;
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	/**
	 * freeFlag is a primitive boolean, so it defaults to false and can never be null. Following
	 * the JavaBean rule for boolean properties, its getter is isFreeFlag, not getFreeFlag.
	 */
	@ColumnName("是否包邮")
	private boolean freeFlag;
	/**
	 * contractOremoney, contractOrefnum and contractOrefweight are stored independently. No method
	 * derives one from another, so keeping them in step is left to callers.
	 */
	@ColumnName("差额金额")
	private BigDecimal contractOremoney;
	@ColumnName("差额数量")
	private BigDecimal contractOrefnum;
	@ColumnName("差额重量")
	private BigDecimal contractOrefweight;
	/**
	 * Every BigDecimal here, this one included, keeps whatever scale the caller supplied, so
	 * equals is scale-sensitive. new BigDecimal("1.0") and new BigDecimal("1.00") are not equal
	 * under equals, while compareTo between them returns 0.
	 */
	@ColumnName("预付款金额")
	private BigDecimal advanceMoney;
	@ColumnName("发货金额")
	private BigDecimal contractSendnumMoney;
	//新增人员关系表
	private List<OrgEmployeeReDomain> orgEmployeeReDomainList;
	/**
	 * channelClearSeqno carries no label and, like the other unlabelled fields, is reachable only
	 * through its accessors.
	 */
	private String channelClearSeqno;
	/**
	 * checkGoods is a String, not a boolean, so any encoding of the check result lives with the
	 * code that sets and reads it.
	 */
	@ColumnName("校验商品")
	private String checkGoods;

	/**
	 * Accessors from here on are pass-throughs with no checks, conversions or side effects. Each
	 * getter returns exactly the reference its setter last stored, or the field's default if the
	 * setter was never called.
	 */
	public String getMemberMname() {
		return memberMname;
	}
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	public String getPmChannelCode() {
		return pmChannelCode;
	}
	public void setPmChannelCode(String pmChannelCode) {
		this.pmChannelCode = pmChannelCode;
	}
	public String getReceiptNo() {
		return ReceiptNo;
	}
	/**
	 * The assignment works without this. because the parameter receiptNo differs in case from the
	 * field ReceiptNo, so the field is not shadowed.
	 */
	public void setReceiptNo(String receiptNo) {
		ReceiptNo = receiptNo;
	}
	public String getMemberMcode() {
		return memberMcode;
	}
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}
	public String getMemberGcode() {
		return memberGcode;
	}
	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}
	public String getMemberGname() {
		return memberGname;
	}
	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}
	public Integer getRefundFlag() {
		return refundFlag;
	}
	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}
	/**
	 * Returns the stored list itself, not a copy. A caller that adds or removes elements changes
	 * this bean's state.
	 */
	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}
	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}
	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}
	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
	}
	/**
	 * Settlement lines follow the same sharing rule as the other child lists: the getter and the
	 * setter both work on one list object held jointly with the caller.
	 */
	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}
	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}
	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}
	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}
	/**
	 * contractId is a boxed Integer, so null can stand for an id that has not been assigned.
	 * Unboxing a null value to int throws NullPointerException.
	 */
	public Integer getContractId() {
		return contractId;
	}
	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	public String getContractBbillcode() {
		return contractBbillcode;
	}
	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}
	public String getContractNbillcode() {
		return contractNbillcode;
	}
	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}
	public String getContractNbbillcode() {
		return contractNbbillcode;
	}
	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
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
	public String getMemberCcode() {
		return memberCcode;
	}
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
	public String getMemberCname() {
		return memberCname;
	}
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
	public String getContractProperty() {
		return contractProperty;
	}
	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getContractType() {
		return contractType;
	}
	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	public String getContractTypepro() {
		return contractTypepro;
	}
	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}
	public String getContractBlance() {
		return contractBlance;
	}
	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}
	public String getContractPmode() {
		return contractPmode;
	}
	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}
	public String getContractPumode() {
		return contractPumode;
	}
	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}
	/**
	 * Every BigDecimal getter, this one included, can return null. An expression such as
	 * getGoodsNum().multiply(price) must handle that case. BigDecimal is immutable, so holding the
	 * returned reference does not let a caller change this bean's amount.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	public BigDecimal getGoodsAssistweight() {
		return goodsAssistweight;
	}
	public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
		this.goodsAssistweight = goodsAssistweight;
	}
	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}
	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}
	public BigDecimal getContractGmoney() {
		return contractGmoney;
	}
	public void setContractGmoney(BigDecimal contractGmoney) {
		this.contractGmoney = contractGmoney;
	}
	public BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}
	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}
	public BigDecimal getContractAmoney() {
		return contractAmoney;
	}
	public void setContractAmoney(BigDecimal contractAmoney) {
		this.contractAmoney = contractAmoney;
	}
	public BigDecimal getContractPayamoney() {
		return contractPayamoney;
	}
	public void setContractPayamoney(BigDecimal contractPayamoney) {
		this.contractPayamoney = contractPayamoney;
	}
	public BigDecimal getContractEarnest() {
		return contractEarnest;
	}
	public void setContractEarnest(BigDecimal contractEarnest) {
		this.contractEarnest = contractEarnest;
	}
	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}
	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}
	/**
	 * Date getters return the stored object, and java.util.Date is mutable. Calling setTime on the
	 * returned value changes this bean's date too.
	 */
	public Date getContractPaydate() {
		return contractPaydate;
	}
	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}
	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}
	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}
	public BigDecimal getContractMoney() {
		return contractMoney;
	}
	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}
	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}
	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}
	public BigDecimal getDataBnum() {
		return dataBnum;
	}
	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}
	public BigDecimal getDataBweight() {
		return dataBweight;
	}
	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}
	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}
	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
	public BigDecimal getGoodsPinprice() {
		return goodsPinprice;
	}
	public void setGoodsPinprice(BigDecimal goodsPinprice) {
		this.goodsPinprice = goodsPinprice;
	}
	public String getGoodsPbillno() {
		return goodsPbillno;
	}
	public void setGoodsPbillno(String goodsPbillno) {
		this.goodsPbillno = goodsPbillno;
	}
	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}
	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}
	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}
	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getContractRemark() {
		return contractRemark;
	}
	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}
	public BigDecimal getGoodsOnenum() {
		return goodsOnenum;
	}
	public void setGoodsOnenum(BigDecimal goodsOnenum) {
		this.goodsOnenum = goodsOnenum;
	}
	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}
	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}
	public Date getContractDepositdate() {
		return contractDepositdate;
	}
	public void setContractDepositdate(Date contractDepositdate) {
		this.contractDepositdate = contractDepositdate;
	}
	public Date getContractInvoicedate() {
		return contractInvoicedate;
	}
	public void setContractInvoicedate(Date contractInvoicedate) {
		this.contractInvoicedate = contractInvoicedate;
	}
	public Date getContractValidate() {
		return contractValidate;
	}
	public void setContractValidate(Date contractValidate) {
		this.contractValidate = contractValidate;
	}
	public String getContractInvoice() {
		return contractInvoice;
	}
	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}
	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}
	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}
	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}
	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}
	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}
	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}
	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}
	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getPtradeSeqno() {
		return ptradeSeqno;
	}
	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}
	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}
	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}
	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}
	public String getFchannelCode() {
		return fchannelCode;
	}
	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
	public String getFaccountName() {
		return faccountName;
	}
	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}
	public BigDecimal getCashback() {
		return cashback;
	}
	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}
	public Integer getContractAppraise() {
		return contractAppraise;
	}
	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}
	public BigDecimal getRefundMoney() {
		return refundMoney;
	}
	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}
	public Integer getContractState() {
		return contractState;
	}
	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}
	/**
	 * The goods lines share their list reference with the caller, just as the settlement, package
	 * and property lists do.
	 */
	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}
	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
	public String getMschannelCode() {
		return mschannelCode;
	}
	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}
	public String getMschannelName() {
		return mschannelName;
	}
	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}
	/**
	 * Returns the Integer as stored. Null is distinct from 0, so code that treats a missing value
	 * as the first listed state must convert it explicitly.
	 */
	public Integer getContractInvstate() {
		return contractInvstate;
	}
	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}
	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}
	public BigDecimal getContractSendweight() {
		return contractSendweight;
	}
	public void setContractSendweight(BigDecimal contractSendweight) {
		this.contractSendweight = contractSendweight;
	}
	/**
	 * contractShow is an Integer rather than a boolean, so values beyond the two its label lists
	 * can be stored. Nothing here restricts them.
	 */
	public Integer getContractShow() {
		return contractShow;
	}
	public void setContractShow(Integer contractShow) {
		this.contractShow = contractShow;
	}
	/**
	 * As with contractShow, the setter accepts any Integer, including null, and no range check
	 * applies to the flag.
	 */
	public Integer getContractEcflag() {
		return contractEcflag;
	}
	public void setContractEcflag(Integer contractEcflag) {
		this.contractEcflag = contractEcflag;
	}
	public String getContractEcurl() {
		return contractEcurl;
	}
	public void setContractEcurl(String contractEcurl) {
		this.contractEcurl = contractEcurl;
	}
	/**
	 * Because dataStatestr is package-private, classes in the same package may have written it
	 * directly. The value returned here is not necessarily one that passed through
	 * setDataStatestr.
	 */
	public String getDataStatestr() {
		return dataStatestr;
	}
	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}
	public String getContractObillcode() {
		return contractObillcode;
	}
	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}
	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}
	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}
	public String getWarehouseName() {
		return warehouseName;
	}
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
	/**
	 * A static accessor for serialVersionUID. Being static, it is not a bean property and returns
	 * the same constant whichever instance it is reached through.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getWarehouseCode() {
		return warehouseCode;
	}
	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}
	public String getContractDelcode() {
		return contractDelcode;
	}
	public void setContractDelcode(String contractDelcode) {
		this.contractDelcode = contractDelcode;
	}
	public String getContractUserurl() {
		return contractUserurl;
	}
	public void setContractUserurl(String contractUserurl) {
		this.contractUserurl = contractUserurl;
	}
	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}
	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}
	public BigDecimal getContractOrefnum() {
		return contractOrefnum;
	}
	public void setContractOrefnum(BigDecimal contractOrefnum) {
		this.contractOrefnum = contractOrefnum;
	}
	public BigDecimal getContractOrefweight() {
		return contractOrefweight;
	}
	public void setContractOrefweight(BigDecimal contractOrefweight) {
		this.contractOrefweight = contractOrefweight;
	}
	public BigDecimal getContractSendnumMoney() {
		return contractSendnumMoney;
	}
	public void setContractSendnumMoney(BigDecimal contractSendnumMoney) {
		this.contractSendnumMoney = contractSendnumMoney;
	}
	/**
	 * Returns the primitive value, so a bean whose flag was never set reports false, not an
	 * unknown state.
	 */
	public boolean isFreeFlag() {
		return freeFlag;
	}
	public void setFreeFlag(boolean freeFlag) {
		this.freeFlag = freeFlag;
	}
	public String getPricesetCurrency() {
		return pricesetCurrency;
	}
	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}
	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}
	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}
	public String getCustrelCode() {
		return custrelCode;
	}
	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public String getCompanyShortname() {
		return companyShortname;
	}
	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}
	public String getDepartCode() {
		return departCode;
	}
	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}
	public String getDepartShortname() {
		return departShortname;
	}
	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}
	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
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
	/**
	 * orgEmployeeReDomainList holds entries of a type from the org package, the only type here
	 * imported from outside this package. The getter hands back the stored list itself.
	 */
	public List<OrgEmployeeReDomain> getOrgEmployeeReDomainList() {
		return orgEmployeeReDomainList;
	}
	public void setOrgEmployeeReDomainList(List<OrgEmployeeReDomain> orgEmployeeReDomainList) {
		this.orgEmployeeReDomainList = orgEmployeeReDomainList;
	}
	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}
	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}
	public BigDecimal getAdvanceMoney() {
		return advanceMoney;
	}
	public void setAdvanceMoney(BigDecimal advanceMoney) {
		this.advanceMoney = advanceMoney;
	}
	public String getCheckGoods() {
		return checkGoods;
	}
	public void setCheckGoods(String checkGoods) {
		this.checkGoods = checkGoods;
	}
	

	/**
	 * dataState is declared after the accessors but is an ordinary instance field. Its label is
	 * the field name itself, and as an Integer it stays null until set.
	 */
	@ColumnName("dataState")
	private Integer dataState;

	/**
	 * Returns a boxed value. A comparison like getDataState() == 1 unboxes it and throws
	 * NullPointerException when the field was never set.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
