/*
 * Holds settlement figures for one contract: two BigDecimal money values, a string field and two
 * bill codes, all as plain get/set pairs with no checks, defaults or sums.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcRefundSettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * contractSettlPmoney and contractSettlGmoney are independent: neither is derived from the
	 * other, and both stay null until set, so adding them needs null checks first.
	 */
	@ColumnName("contractSettlPmoney")
	private BigDecimal contractSettlPmoney;

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	@ColumnName("contractSettlGmoney")
	private BigDecimal contractSettlGmoney;

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	@ColumnName("contractSettlOpemo")
	private String contractSettlOpemo;

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	/**
	 * contractSettlBillcode and contractBillcode are separate strings. contractBillcode shares its
	 * name with fields in the refund goods and refund request classes, but nothing here links them
	 * or checks that they agree.
	 */
	@ColumnName("contractSettlBillcode")
	private String contractSettlBillcode;

	public String getContractSettlBillcode() {
		return contractSettlBillcode;
	}

	public void setContractSettlBillcode(String contractSettlBillcode) {
		this.contractSettlBillcode = contractSettlBillcode;
	}

	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
}
