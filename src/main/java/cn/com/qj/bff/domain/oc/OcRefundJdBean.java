/*
 * Gathers one refund request: its own refund code, contract bill code, type, money, text fields
 * and address code, a list of OcRefundGoodsBean lines and a list of OcRefundFileDomain records.
 * The request and its children both carry refundCode, and the request and the goods lines both
 * carry contractBillcode. Nothing here copies these values into the children or checks that they
 * agree, so callers must keep them consistent.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcRefundJdBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists are stored and returned by reference and start null, so code must tell an unset
	 * list from an empty one before iterating, and changes made through a returned list change
	 * this request.
	 */
	@ColumnName("ocRefundGoodsBeanList")
	private List<OcRefundGoodsBean> ocRefundGoodsBeanList;

	public List<OcRefundGoodsBean> getOcRefundGoodsBeanList() {
		return ocRefundGoodsBeanList;
	}

	public void setOcRefundGoodsBeanList(List<OcRefundGoodsBean> ocRefundGoodsBeanList) {
		this.ocRefundGoodsBeanList = ocRefundGoodsBeanList;
	}

	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	@ColumnName("refundCode")
	private String refundCode;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	@ColumnName("refundType")
	private String refundType;

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	/**
	 * Never summed from the lines' refundGoodsAmt here: lines of 10.00 and 5.50 leave this field
	 * null until a caller sets a value such as 15.50.
	 */
	@ColumnName("refundMoney")
	private BigDecimal refundMoney;

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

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

	@ColumnName("addressCode")
	private String addressCode;

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	@ColumnName("ocRefundFileDomainList")
	private List<OcRefundFileDomain> ocRefundFileDomainList;

	public List<OcRefundFileDomain> getOcRefundFileDomainList() {
		return ocRefundFileDomainList;
	}

	public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
		this.ocRefundFileDomainList = ocRefundFileDomainList;
	}
}
