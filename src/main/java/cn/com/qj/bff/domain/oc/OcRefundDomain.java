/*
 * Represents a refund record in full: identifiers and codes, the order it belongs to, refund and
 * order amounts and counts, buyer, supplier and platform parties, channels, return shipping and
 * receipt details, ERP figures, lists of refund goods, settlements and files, and creation and
 * audit times. Every field has a getter and setter that store and return the value directly, with
 * no validation or derivation. Totals, counts and lists are therefore consistent only if whoever
 * fills the object keeps them so. Many fields share names and labels with OcRefundBean, so the
 * matching fields line up by name.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OcRefundDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized refunds readable after compatible field changes;
	 * altering it rejects older streams.
	 */
	private static final long serialVersionUID = 1L;

	@ColumnName("refundUsertype")
	private String refundUsertype;

	public String getRefundUsertype() {
		return refundUsertype;
	}

	public void setRefundUsertype(String refundUsertype) {
		this.refundUsertype = refundUsertype;
	}

	/**
	 * The goods receipt contact, phone and address form one set, separate from the refundReceipt
	 * fields further down. This class never copies one set into the other.
	 */
	@ColumnName("goodsReceiptMem")
	private String goodsReceiptMem;

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	@ColumnName("goodsReceiptPhone")
	private String goodsReceiptPhone;

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	@ColumnName("goodsReceiptArrdess")
	private String goodsReceiptArrdess;

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	/**
	 * Holds a state as text. This class has no code turning it into or from a number, so this
	 * field and contractState can differ.
	 */
	@ColumnName("dataStatestr")
	private String dataStatestr;

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	/**
	 * Holds the refund goods lines, stored and returned by reference, so a caller that adds to the
	 * returned list changes this refund.
	 */
	@ColumnName("ocRefundGoodsDomainList")
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	@ColumnName("refundType")
	private String refundType;

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	@ColumnName("contractPmode")
	private String contractPmode;

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	/**
	 * Holds the settlement lines for the refund, again by reference. The list is null until set,
	 * so iterate only after a null check.
	 */
	@ColumnName("ocRefundSettlDomainList")
	private List<OcRefundSettlDomain> ocRefundSettlDomainList;

	public List<OcRefundSettlDomain> getOcRefundSettlDomainList() {
		return ocRefundSettlDomainList;
	}

	public void setOcRefundSettlDomainList(List<OcRefundSettlDomain> ocRefundSettlDomainList) {
		this.ocRefundSettlDomainList = ocRefundSettlDomainList;
	}

	/**
	 * The id is boxed and null before it is set. Compare with equals, since == on Integer values
	 * outside -128 to 127 can be false even for equal numbers.
	 */
	@ColumnName("refundId")
	private Integer refundId;

	public Integer getRefundId() {
		return refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

	@ColumnName("refundUname")
	private String refundUname;

	public String getRefundUname() {
		return refundUname;
	}

	public void setRefundUname(String refundUname) {
		this.refundUname = refundUname;
	}

	/**
	 * Date is mutable and the getter hands back the stored object, so calling setTime on the
	 * returned value also changes this refund's audit time.
	 */
	@ColumnName("refundAudate")
	private Date refundAudate;

	public Date getRefundAudate() {
		return refundAudate;
	}

	public void setRefundAudate(Date refundAudate) {
		this.refundAudate = refundAudate;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("packageName")
	private String packageName;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * The package name and bill number are stored as text with no check that they match any
	 * package.
	 */
	@ColumnName("packageBillno")
	private String packageBillno;

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	@ColumnName("refundUex")
	private String refundUex;

	public String getRefundUex() {
		return refundUex;
	}

	public void setRefundUex(String refundUex) {
		this.refundUex = refundUex;
	}

	@ColumnName("refundUcode")
	private String refundUcode;

	public String getRefundUcode() {
		return refundUcode;
	}

	public void setRefundUcode(String refundUcode) {
		this.refundUcode = refundUcode;
	}

	@ColumnName("refundCode")
	private String refundCode;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	/**
	 * The attachment list is held by reference and is null until set.
	 */
	@ColumnName("ocRefundFileDomainList")
	private List<OcRefundFileDomain> ocRefundFileDomainList;

	public List<OcRefundFileDomain> getOcRefundFileDomainList() {
		return ocRefundFileDomainList;
	}

	public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
		this.ocRefundFileDomainList = ocRefundFileDomainList;
	}

	@ColumnName("custrelCode")
	private String custrelCode;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	/**
	 * The receipt name, phone and address, and the address code below, are set independently.
	 * Updating the text address therefore does not update refundArrdesscode.
	 */
	@ColumnName("refundReceiptArrdess")
	private String refundReceiptArrdess;

	public String getRefundReceiptArrdess() {
		return refundReceiptArrdess;
	}

	public void setRefundReceiptArrdess(String refundReceiptArrdess) {
		this.refundReceiptArrdess = refundReceiptArrdess;
	}

	@ColumnName("refundReceiptPhone")
	private String refundReceiptPhone;

	public String getRefundReceiptPhone() {
		return refundReceiptPhone;
	}

	public void setRefundReceiptPhone(String refundReceiptPhone) {
		this.refundReceiptPhone = refundReceiptPhone;
	}

	@ColumnName("refundReceiptMem")
	private String refundReceiptMem;

	public String getRefundReceiptMem() {
		return refundReceiptMem;
	}

	public void setRefundReceiptMem(String refundReceiptMem) {
		this.refundReceiptMem = refundReceiptMem;
	}

	@ColumnName("refundArrdesscode")
	private String refundArrdesscode;

	public String getRefundArrdesscode() {
		return refundArrdesscode;
	}

	public void setRefundArrdesscode(String refundArrdesscode) {
		this.refundArrdesscode = refundArrdesscode;
	}

	/**
	 * The order bill code links this refund to its order; contractNbbillcode is a second order
	 * code kept beside it and set separately.
	 */
	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * Several refund amounts coexist here, each a plain BigDecimal, and none is computed from
	 * another. For example, refundPmoney 30.00 and refundUmoney 20.00 are not summed into
	 * refundMoney by this class.
	 */
	@ColumnName("refundPmoney")
	private BigDecimal refundPmoney;

	public BigDecimal getRefundPmoney() {
		return refundPmoney;
	}

	public void setRefundPmoney(BigDecimal refundPmoney) {
		this.refundPmoney = refundPmoney;
	}

	@ColumnName("refundUmoney")
	private BigDecimal refundUmoney;

	public BigDecimal getRefundUmoney() {
		return refundUmoney;
	}

	public void setRefundUmoney(BigDecimal refundUmoney) {
		this.refundUmoney = refundUmoney;
	}

	/**
	 * contractRefundMoney and contractRefundMoneySum are separate fields, and no code here keeps
	 * one as the total of the other.
	 */
	@ColumnName("contractRefundMoney")
	private BigDecimal contractRefundMoney;

	public BigDecimal getContractRefundMoney() {
		return contractRefundMoney;
	}

	public void setContractRefundMoney(BigDecimal contractRefundMoney) {
		this.contractRefundMoney = contractRefundMoney;
	}

	/**
	 * Counts are BigDecimal, so fractional quantities such as 1.5 are held exactly. The two count
	 * fields are not linked.
	 */
	@ColumnName("contractRefundNum")
	private BigDecimal contractRefundNum;

	public BigDecimal getContractRefundNum() {
		return contractRefundNum;
	}

	public void setContractRefundNum(BigDecimal contractRefundNum) {
		this.contractRefundNum = contractRefundNum;
	}

	@ColumnName("contractRefundNum1")
	private BigDecimal contractRefundNum1;

	public BigDecimal getContractRefundNum1() {
		return contractRefundNum1;
	}

	public void setContractRefundNum1(BigDecimal contractRefundNum1) {
		this.contractRefundNum1 = contractRefundNum1;
	}

	@ColumnName("contractRefundMoneySum")
	private BigDecimal contractRefundMoneySum;

	public BigDecimal getContractRefundMoneySum() {
		return contractRefundMoneySum;
	}

	public void setContractRefundMoneySum(BigDecimal contractRefundMoneySum) {
		this.contractRefundMoneySum = contractRefundMoneySum;
	}

	/**
	 * This is the buyer code; memberBname further down is a separate field and is not filled from
	 * it.
	 */
	@ColumnName("memberBcode")
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	/**
	 * The ERP amount is a BigDecimal, but erpDate below is a String, unlike the Date fields. It
	 * holds whatever text it is given and cannot be compared as a time without parsing.
	 */
	@ColumnName("erpAmt")
	private BigDecimal erpAmt;

	public BigDecimal getErpAmt() {
		return erpAmt;
	}

	public void setErpAmt(BigDecimal erpAmt) {
		this.erpAmt = erpAmt;
	}

	@ColumnName("erpCode")
	private String erpCode;

	public String getErpCode() {
		return erpCode;
	}

	public void setErpCode(String erpCode) {
		this.erpCode = erpCode;
	}

	@ColumnName("erpDate")
	private String erpDate;

	public String getErpDate() {
		return erpDate;
	}

	public void setErpDate(String erpDate) {
		this.erpDate = erpDate;
	}

	/**
	 * The state is an Integer and null until set; a comparison such as getContractState() == 2
	 * unboxes it and throws NullPointerException when it is null.
	 */
	@ColumnName("contractState")
	private Integer contractState;

	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}

	@ColumnName("contractTypepro")
	private String contractTypepro;

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	/**
	 * The amounts here carry no currency of their own; this field is the only place one is
	 * recorded.
	 */
	@ColumnName("pricesetCurrency")
	private String pricesetCurrency;

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	/**
	 * The order amount and the refund amount are independent. Compare them with compareTo, since
	 * equals treats 50.0 and 50.00 as unequal.
	 */
	@ColumnName("contractMoney")
	private BigDecimal contractMoney;

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	@ColumnName("refundMoney")
	private BigDecimal refundMoney;

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	@ColumnName("userinfoOcode")
	private String userinfoOcode;

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	/**
	 * The goods count is a BigDecimal with no link to the goods list size, so a list of 3 lines
	 * may sit beside any goodsNum.
	 */
	@ColumnName("goodsNum")
	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	@ColumnName("memberMname")
	private String memberMname;

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	/**
	 * The explanation and memo texts accept any string, including null or empty.
	 */
	@ColumnName("refundEx")
	private String refundEx;

	public String getRefundEx() {
		return refundEx;
	}

	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}

	@ColumnName("refundMeo")
	private String refundMeo;

	public String getRefundMeo() {
		return refundMeo;
	}

	public void setRefundMeo(String refundMeo) {
		this.refundMeo = refundMeo;
	}

	/**
	 * addressCode and refundArrdesscode are separate codes, and this class ties neither to the
	 * address text.
	 */
	@ColumnName("addressCode")
	private String addressCode;

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	/**
	 * The supplier code and name are stored separately, like the buyer and platform fields.
	 */
	@ColumnName("memberCcode")
	private String memberCcode;

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	@ColumnName("memberCname")
	private String memberCname;

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	@ColumnName("packageMode")
	private String packageMode;

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	/**
	 * The two channel codes and channelName are set separately, so a code and a name can disagree.
	 */
	@ColumnName("fchannelCode")
	private String fchannelCode;

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	@ColumnName("contractNbbillcode")
	private String contractNbbillcode;

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	/**
	 * The trade sequence number is stored as text, so leading zeros and length are kept exactly as
	 * given.
	 */
	@ColumnName("ptradeSeqno")
	private String ptradeSeqno;

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	@ColumnName("refundNcode")
	private String refundNcode;

	public String getRefundNcode() {
		return refundNcode;
	}

	public void setRefundNcode(String refundNcode) {
		this.refundNcode = refundNcode;
	}

	/**
	 * The return package and contact fields mirror those in OcRefundBean with the same labels;
	 * here too they are free text with no format checks.
	 */
	@ColumnName("refundPake")
	private String refundPake;

	public String getRefundPake() {
		return refundPake;
	}

	public void setRefundPake(String refundPake) {
		this.refundPake = refundPake;
	}

	@ColumnName("refundArrdess")
	private String refundArrdess;

	public String getRefundArrdess() {
		return refundArrdess;
	}

	public void setRefundArrdess(String refundArrdess) {
		this.refundArrdess = refundArrdess;
	}

	@ColumnName("refundPakedes")
	private String refundPakedes;

	public String getRefundPakedes() {
		return refundPakedes;
	}

	public void setRefundPakedes(String refundPakedes) {
		this.refundPakedes = refundPakedes;
	}

	@ColumnName("refundMem")
	private String refundMem;

	public String getRefundMem() {
		return refundMem;
	}

	public void setRefundMem(String refundMem) {
		this.refundMem = refundMem;
	}

	@ColumnName("refundTel")
	private String refundTel;

	public String getRefundTel() {
		return refundTel;
	}

	public void setRefundTel(String refundTel) {
		this.refundTel = refundTel;
	}

	@ColumnName("refundPhone")
	private String refundPhone;

	public String getRefundPhone() {
		return refundPhone;
	}

	public void setRefundPhone(String refundPhone) {
		this.refundPhone = refundPhone;
	}

	@ColumnName("refundEmail")
	private String refundEmail;

	public String getRefundEmail() {
		return refundEmail;
	}

	public void setRefundEmail(String refundEmail) {
		this.refundEmail = refundEmail;
	}

	/**
	 * contractPumode and contractPmode are distinct fields with different labels; setting one
	 * leaves the other unchanged.
	 */
	@ColumnName("contractPumode")
	private String contractPumode;

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	@ColumnName("userinfoOtype")
	private String userinfoOtype;

	public String getUserinfoOtype() {
		return userinfoOtype;
	}

	public void setUserinfoOtype(String userinfoOtype) {
		this.userinfoOtype = userinfoOtype;
	}

	@ColumnName("channelCode")
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	@ColumnName("channelName")
	private String channelName;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	@ColumnName("memberBname")
	private String memberBname;

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	/**
	 * The creation time is a mutable Date returned by reference. Store a new Date rather than
	 * changing the returned one if the original time must be kept.
	 */
	@ColumnName("gmtCreate")
	private Date gmtCreate;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
