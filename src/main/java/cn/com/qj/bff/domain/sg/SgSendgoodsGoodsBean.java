/*
 * Serializable holder for four goods-line values. It does not extend BaseDomain and has no
 * @ColumnName annotations. Each field has the same name and type as one on SgSendgoodsGoodsDomain,
 * so values can be moved between the two classes field for field.
 */
package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;

import java.io.Serializable;

public class SgSendgoodsGoodsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String contractGoodsCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	private BigDecimal sendgoodsGoodsCamount;

	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	/**
	 * Text, not BigDecimal, matching sendgoodsGoodsCweight on SgSendgoodsGoodsDomain, so a weight
	 * must be parsed before any arithmetic.
	 */
	private String sendgoodsGoodsCweight;

	public String getSendgoodsGoodsCweight() {
		return sendgoodsGoodsCweight;
	}

	public void setSendgoodsGoodsCweight(String sendgoodsGoodsCweight) {
		this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
	}
}
