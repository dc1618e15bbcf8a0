/*
 * Carries one transfer request: a total amount, type, name, remark, opcode, tenant code and user
 * code, plus a list of TaTransferaListBean entries. It is a plain Serializable bean with no base
 * class and no @ColumnName labels, and each accessor reads or writes its field directly.
 */
package cn.com.qj.bff.domain.sh;

import java.math.BigDecimal;
import java.util.List;

import java.io.Serializable;

public class TaTransferaBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * transferaMoney is a BigDecimal, and BigDecimal.equals treats 1.0 and 1.00 as different
	 * values, so amounts are compared with compareTo.
	 */
	private BigDecimal transferaMoney;

	public BigDecimal getTransferaMoney() {
		return transferaMoney;
	}

	public void setTransferaMoney(BigDecimal transferaMoney) {
		this.transferaMoney = transferaMoney;
	}

	private String transferaType;

	public String getTransferaType() {
		return transferaType;
	}

	public void setTransferaType(String transferaType) {
		this.transferaType = transferaType;
	}

	/**
	 * The getter returns the stored list itself, not a copy, so entries a caller adds or removes
	 * change this bean; the list is null until it is set.
	 */
	private List<TaTransferaListBean> taTransferaListBeanList;

	public List<TaTransferaListBean> getTaTransferaListBeanList() {
		return taTransferaListBeanList;
	}

	public void setTaTransferaListBeanList(List<TaTransferaListBean> taTransferaListBeanList) {
		this.taTransferaListBeanList = taTransferaListBeanList;
	}

	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	private String transferaName;

	public String getTransferaName() {
		return transferaName;
	}

	public void setTransferaName(String transferaName) {
		this.transferaName = transferaName;
	}

	private String transferaRemark;

	public String getTransferaRemark() {
		return transferaRemark;
	}

	public void setTransferaRemark(String transferaRemark) {
		this.transferaRemark = transferaRemark;
	}

	private String transferaOpcode;

	public String getTransferaOpcode() {
		return transferaOpcode;
	}

	public void setTransferaOpcode(String transferaOpcode) {
		this.transferaOpcode = transferaOpcode;
	}

	private String userinfoCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
