/*
 * Records one edit to an order as plain strings: the order's bill code, the tenant, an edit
 * number, and the new and old values side by side. Nothing here validates the values or compares
 * them. Every field starts null, and each setter stores exactly what it is given.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding or
 * removing a field therefore changes the ID and stops older serialized forms from being read back.
 */
public class OcContractEditDomain extends BaseDomain implements Serializable {

	@ColumnName("contractEditTbno")
	private String contractEditTbno;

	public String getContractEditTbno() {
		return contractEditTbno;
	}

	public void setContractEditTbno(String contractEditTbno) {
		this.contractEditTbno = contractEditTbno;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("contractEditValue")
	private String contractEditValue;

	public String getContractEditValue() {
		return contractEditValue;
	}

	public void setContractEditValue(String contractEditValue) {
		this.contractEditValue = contractEditValue;
	}

	@ColumnName("contractEditOldvalue")
	private String contractEditOldvalue;

	public String getContractEditOldvalue() {
		return contractEditOldvalue;
	}

	public void setContractEditOldvalue(String contractEditOldvalue) {
		this.contractEditOldvalue = contractEditOldvalue;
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
