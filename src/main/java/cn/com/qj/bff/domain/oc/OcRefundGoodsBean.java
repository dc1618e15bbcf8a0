/*
 * Holds one refund line for a good as plain get/set pairs. Contract, refund, SKU and goods codes
 * and show numbers are strings, and quantities, weights and money are BigDecimal. Nothing is
 * computed, defaulted or validated here: every setter stores the value it is given and every
 * getter returns it, so any derived figure must come from callers. Each field's @ColumnName tag
 * repeats its own field name.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcRefundGoodsBean extends BaseDomain implements Serializable {

	/**
	 * Kept fixed at 1, so adding a field stays compatible with older serialized forms of this
	 * class, while changing the number makes them fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Nullable BigDecimal quantity. BigDecimal.equals also weighs scale, so 2.0 and 2.00 are
	 * unequal while compareTo returns 0 for them; compare values from different sources with
	 * compareTo.
	 */
	@ColumnName("refundGoodsNum")
	private BigDecimal refundGoodsNum;

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	@ColumnName("contractGoodsCode")
	private String contractGoodsCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	@ColumnName("skuNo")
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	@ColumnName("goodsCamount")
	private BigDecimal goodsCamount;

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	@ColumnName("goodsCweight")
	private BigDecimal goodsCweight;

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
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
	 * Shares its name with refundCode in OcRefundJdBean, whose list holds these lines, but nothing
	 * in this class fills it from that parent or checks that the two match.
	 */
	@ColumnName("refundCode")
	private String refundCode;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	/**
	 * Set directly, never derived from refundGoodsNum, refundGoodsWeight or any price, so changing
	 * the quantity leaves this amount at its old value.
	 */
	@ColumnName("refundGoodsAmt")
	private BigDecimal refundGoodsAmt;

	public BigDecimal getRefundGoodsAmt() {
		return refundGoodsAmt;
	}

	public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
		this.refundGoodsAmt = refundGoodsAmt;
	}

	@ColumnName("skuShowno")
	private String skuShowno;

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	@ColumnName("goodsNo")
	private String goodsNo;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	@ColumnName("goodsShowno")
	private String goodsShowno;

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	/**
	 * The weight is held apart from refundGoodsNum. Both are BigDecimal and both are null until
	 * set, so arithmetic on either needs a null check first.
	 */
	@ColumnName("refundGoodsWeight")
	private BigDecimal refundGoodsWeight;

	public BigDecimal getRefundGoodsWeight() {
		return refundGoodsWeight;
	}

	public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
		this.refundGoodsWeight = refundGoodsWeight;
	}

	@ColumnName("refundGoodsType")
	private String refundGoodsType;

	public String getRefundGoodsType() {
		return refundGoodsType;
	}

	public void setRefundGoodsType(String refundGoodsType) {
		this.refundGoodsType = refundGoodsType;
	}

	@ColumnName("refundGoodsOldcode")
	private String refundGoodsOldcode;

	public String getRefundGoodsOldcode() {
		return refundGoodsOldcode;
	}

	public void setRefundGoodsOldcode(String refundGoodsOldcode) {
		this.refundGoodsOldcode = refundGoodsOldcode;
	}

	@ColumnName("contractGoodsMoney")
	private BigDecimal contractGoodsMoney;

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	@ColumnName("contractGoodsGtype")
	private String contractGoodsGtype;

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}
}
