/*
 * Carries one sendgoods record: tenant, member and supplier identity, money and quantity totals,
 * receipt details, carrier and tracking data, and two child lists, one of goods lines and one of
 * settlement entries. Every field is private, with a getter that returns it as stored and a setter
 * that replaces it, so nothing is validated, defaulted or derived, and every field starts null.
 * Callers may fill the fields in any order. Nothing here ties the totals to the child lines, so
 * the caller must keep them consistent.
 */
package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;
import java.util.List;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * BigDecimal, so compare with compareTo rather than equals: equals treats 10.0 and 10.00 as
	 * different because their scales differ (1 against 2), while compareTo returns 0 for them.
	 */
	@ColumnName("goodsMoney")
	private BigDecimal goodsMoney;

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	/**
	 * The setter keeps the caller's list itself, not a copy, and the getter returns that same
	 * list, so adding to the returned list changes this record; it is null until set, so check it
	 * before iterating.
	 */
	@ColumnName("sgSendgoodsGoodsDomainList")
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	@ColumnName("memberCode")
	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	@ColumnName("memberName")
	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	@ColumnName("goodsSupplierCode")
	private String goodsSupplierCode;

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	@ColumnName("goodsSupplierName")
	private String goodsSupplierName;

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	@ColumnName("sendgoodsCode")
	private String sendgoodsCode;

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	/**
	 * Boxed Integer that reads null until set; auto-unboxing an unset value into an int throws a
	 * NullPointerException.
	 */
	@ColumnName("sendgoodsId")
	private Integer sendgoodsId;

	public Integer getSendgoodsId() {
		return sendgoodsId;
	}

	public void setSendgoodsId(Integer sendgoodsId) {
		this.sendgoodsId = sendgoodsId;
	}

	/**
	 * Independent of sgSendgoodsGoodsDomainList: setting one list leaves the other as it was, and
	 * the two are not checked against each other.
	 */
	@ColumnName("sgSendgoodsSettlDomainList")
	private List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList;

	public List<SgSendgoodsSettlDomain> getSgSendgoodsSettlDomainList() {
		return sgSendgoodsSettlDomainList;
	}

	public void setSgSendgoodsSettlDomainList(List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList) {
		this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
	}

	@ColumnName("warehouseName")
	private String warehouseName;

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	/**
	 * Held as text, unlike the BigDecimal money and quantity fields, so summing weights means
	 * parsing each one first, for example new BigDecimal("12.5"); a non-numeric string makes that
	 * constructor throw NumberFormatException.
	 */
	@ColumnName("goodsWeight")
	private String goodsWeight;

	public String getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(String goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	/**
	 * From here through packageBillno, the annotation value is a Chinese label (external order
	 * number, package code, carrier code, carrier name, tracking number) rather than the field
	 * name that the other fields in this class use, so anything reading the annotation gets these
	 * labels.
	 */
	@ColumnName("外部单号")
	private String contractObillcode;

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	@ColumnName("包裹代码")
	private String sendgoodsPackageCode;

	public String getSendgoodsPackageCode() {
		return sendgoodsPackageCode;
	}

	public void setSendgoodsPackageCode(String sendgoodsPackageCode) {
		this.sendgoodsPackageCode = sendgoodsPackageCode;
	}

	@ColumnName("物流公司代码")
	private String expressCode;

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	@ColumnName("物流公司")
	private String expressName;

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	@ColumnName("物流单号")
	private String packageBillno;

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	/**
	 * No set of allowed values is defined here; the setter takes any Integer, null included.
	 */
	@ColumnName("dataState")
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Not computed from goodsMoney or from the goods lines; it holds whatever the caller sets.
	 */
	@ColumnName("dataBmoney")
	private BigDecimal dataBmoney;

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}


	@ColumnName("dataOpnextbillstate")
	private Integer dataOpnextbillstate;

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	/**
	 * refundAmoney and refundMoney are two independent amounts; setting one leaves the other
	 * unchanged, and neither is checked against goodsMoney.
	 */
	@ColumnName("refundAmoney")
	private BigDecimal refundAmoney;

	public BigDecimal getRefundAmoney() {
		return refundAmoney;
	}

	public void setRefundAmoney(BigDecimal refundAmoney) {
		this.refundAmoney = refundAmoney;
	}

	@ColumnName("refundMoney")
	private BigDecimal refundMoney;

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	/**
	 * BigDecimal rather than an integer type, so a quantity such as 2.5 is stored exactly.
	 */
	@ColumnName("goodsNum")
	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * goodsReceiptArrdess, goodsReceiptPhone and goodsReceiptMem are free text; the setters accept
	 * empty strings and null alike and check no format.
	 */
	@ColumnName("goodsReceiptArrdess")
	private String goodsReceiptArrdess;

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	@ColumnName("goodsReceiptPhone")
	private String goodsReceiptPhone;

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	@ColumnName("goodsReceiptMem")
	private String goodsReceiptMem;

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	@ColumnName("areaCode")
	private String areaCode;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * memberBcode, memberCcode and memberCode are separate fields; setting one does not update the
	 * others.
	 */
	@ColumnName("memberBcode")
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	@ColumnName("contractType")
	private String contractType;

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	@ColumnName("memberCcode")
	private String memberCcode;

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	@ColumnName("channelCode")
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * Stored independently of memberBcode, so a name and code set from different sources are not
	 * checked to agree.
	 */
	@ColumnName("memberBname")
	private String memberBname;

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
}
