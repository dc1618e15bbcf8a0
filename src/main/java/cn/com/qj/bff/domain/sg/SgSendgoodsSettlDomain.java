/*
 * Holds one shipment settlement record as plain bean state: each data field has a getter and a
 * setter that read or write it directly, with no checks or conversion. Every data field carries a
 * @ColumnName whose value equals the field name. The two bill codes and contractSettlBlance are
 * strings, while contractSettlPmoney and contractSettlArmoney are BigDecimal.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

// A settlement line of a shipment (the order's settlement carried over).
public class SgSendgoodsSettlDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * dataState is a boxed Integer, so it stays null until it is set rather than defaulting to 0,
	 * and reading it into an int without a null check would throw.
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
	 * contractSettlBlance is kept as a String, unlike the two BigDecimal amounts below, so it
	 * cannot be used in arithmetic without parsing.
	 */
	@ColumnName("contractSettlBlance")
	private String contractSettlBlance;

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	@ColumnName("contractSettlPmoney")
	private BigDecimal contractSettlPmoney;

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	@ColumnName("contractSettlArmoney")
	private BigDecimal contractSettlArmoney;

	public BigDecimal getContractSettlArmoney() {
		return contractSettlArmoney;
	}

	public void setContractSettlArmoney(BigDecimal contractSettlArmoney) {
		this.contractSettlArmoney = contractSettlArmoney;
	}

	@ColumnName("sendgoodsSettlBillcode")
	private String sendgoodsSettlBillcode;

	public String getSendgoodsSettlBillcode() {
		return sendgoodsSettlBillcode;
	}

	public void setSendgoodsSettlBillcode(String sendgoodsSettlBillcode) {
		this.sendgoodsSettlBillcode = sendgoodsSettlBillcode;
	}

	@ColumnName("sendgoodsBillcode")
	private String sendgoodsBillcode;

	public String getSendgoodsBillcode() {
		return sendgoodsBillcode;
	}

	public void setSendgoodsBillcode(String sendgoodsBillcode) {
		this.sendgoodsBillcode = sendgoodsBillcode;
	}
}
