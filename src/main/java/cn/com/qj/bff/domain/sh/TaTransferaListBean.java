/*
 * Holds one entry of a transfer's list, as kept by TaTransferaBean: an amount plus the ftype,
 * ucode and remark strings, each reached through a plain getter and setter.
 */
package cn.com.qj.bff.domain.sh;

import java.math.BigDecimal;

import java.io.Serializable;

public class TaTransferaListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All four fields start as null, and the amount is a BigDecimal whose sign and scale nothing
	 * here checks.
	 */
	private BigDecimal transferaListMoney;

	public BigDecimal getTransferaListMoney() {
		return transferaListMoney;
	}

	public void setTransferaListMoney(BigDecimal transferaListMoney) {
		this.transferaListMoney = transferaListMoney;
	}

	private String transferaListFtype;

	public String getTransferaListFtype() {
		return transferaListFtype;
	}

	public void setTransferaListFtype(String transferaListFtype) {
		this.transferaListFtype = transferaListFtype;
	}

	private String transferaListUcode;

	public String getTransferaListUcode() {
		return transferaListUcode;
	}

	public void setTransferaListUcode(String transferaListUcode) {
		this.transferaListUcode = transferaListUcode;
	}

	private String transferaListRemark;

	public String getTransferaListRemark() {
		return transferaListRemark;
	}

	public void setTransferaListRemark(String transferaListRemark) {
		this.transferaListRemark = transferaListRemark;
	}
}
