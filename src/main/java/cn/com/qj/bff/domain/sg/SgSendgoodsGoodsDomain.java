/*
 * Describes one goods line of a sendgoods record: the contract line and bill codes, SKU and goods
 * identity, several quantities, a unit price, several money amounts and member codes.
 * SgSendgoodsDomain and SgSendgoodsPackageDomain hold lists of it, and SgSendgoodsGoodsReDomain
 * extends it. Each field is a private value with a pass-through getter and setter and starts null.
 * No amount is computed from another; contractGoodsMoney, for instance, is not derived from
 * contractGoodsPrice and goodsNum here.
 */
package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsGoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Independent of goodsCamount further down; setting one leaves the other unchanged.
	 */
	@ColumnName("sendgoodsGoodsCamount")
	private BigDecimal sendgoodsGoodsCamount;

	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	/**
	 * If a caller multiplies this price by a quantity, BigDecimal keeps the exact scale, so 12.50
	 * times 3 gives 37.50 with scale 2; nothing in this class rounds the result.
	 */
	@ColumnName("contractGoodsPrice")
	private BigDecimal contractGoodsPrice;

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	/**
	 * contractGoodsMoney, contractSendnumMoney and contractOremoney are three unrelated amounts as
	 * far as this class goes; none is recalculated when another changes.
	 */
	@ColumnName("contractGoodsMoney")
	private BigDecimal contractGoodsMoney;

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	@ColumnName("contractSendnumMoney")
	private BigDecimal contractSendnumMoney;

	public BigDecimal getContractSendnumMoney() {
		return contractSendnumMoney;
	}

	public void setContractSendnumMoney(BigDecimal contractSendnumMoney) {
		this.contractSendnumMoney = contractSendnumMoney;
	}

	@ColumnName("contractOremoney")
	private BigDecimal contractOremoney;

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}

	/**
	 * A plain string; it is not checked against sendgoodsGoodsCode or any other code.
	 */
	@ColumnName("sendgoodsGoodsOldcode")
	private String sendgoodsGoodsOldcode;

	public String getSendgoodsGoodsOldcode() {
		return sendgoodsGoodsOldcode;
	}

	public void setSendgoodsGoodsOldcode(String sendgoodsGoodsOldcode) {
		this.sendgoodsGoodsOldcode = sendgoodsGoodsOldcode;
	}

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
	 * Text, while goodsAhweight below is BigDecimal, so the two weights must be converted to the
	 * same type before they are compared.
	 */
	@ColumnName("sendgoodsGoodsCweight")
	private String sendgoodsGoodsCweight;

	public String getSendgoodsGoodsCweight() {
		return sendgoodsGoodsCweight;
	}

	public void setSendgoodsGoodsCweight(String sendgoodsGoodsCweight) {
		this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
	}

	/**
	 * Annotated with a Chinese label (shipped goods ID) rather than the field name; as a boxed
	 * Integer it reads null until set.
	 */
	@ColumnName("发货商品ID")
	private Integer sendgoodsGoodsId;

	public Integer getSendgoodsGoodsId() {
		return sendgoodsGoodsId;
	}

	public void setSendgoodsGoodsId(Integer sendgoodsGoodsId) {
		this.sendgoodsGoodsId = sendgoodsGoodsId;
	}

	@ColumnName("sendgoodsGoodsCode")
	private String sendgoodsGoodsCode;

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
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
	 * skuCode, goodsName and goodsNum carry Chinese labels (SKU code, goods name, quantity) as
	 * their annotation values, unlike the surrounding fields.
	 */
	@ColumnName("SKU代码")
	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	@ColumnName("商品名称")
	private String goodsName;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	@ColumnName("数量")
	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * BigDecimal that may hold fractional quantities; it is not kept in step with goodsNum.
	 */
	@ColumnName("contractGoodsRefnum")
	private BigDecimal contractGoodsRefnum;

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	@ColumnName("goodsCamount")
	private BigDecimal goodsCamount;

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	@ColumnName("contractGoodsCode")
	private String contractGoodsCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	/**
	 * Independent of skuCode; the two SKU values are stored separately and never compared.
	 */
	@ColumnName("skuNo")
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	@ColumnName("memberCode")
	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	@ColumnName("memberCcode")
	private String memberCcode;

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	@ColumnName("contractGoodsGtype")
	private String contractGoodsGtype;

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	@ColumnName("goodsAhweight")
	private BigDecimal goodsAhweight;

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	@ColumnName("ginfoCode")
	private String ginfoCode;

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	/**
	 * Boxed Integer with no defined range here; any Integer value or null is accepted.
	 */
	@ColumnName("contractGoodsAppraise")
	private Integer contractGoodsAppraise;

	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
	}

	/**
	 * SgSendgoodsGoodsReDomain redeclares pricesetNprice with the same accessors, which override
	 * these, so on an instance of that subclass this field stays null.
	 */
	@ColumnName("pricesetNprice")
	private BigDecimal pricesetNprice;

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
}
