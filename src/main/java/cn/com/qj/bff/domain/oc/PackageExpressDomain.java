/*
 * Pairs a package bill number with an express code, both plain strings with accessors.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure, and that value
 * changes when fields are added or removed.
 */
public class PackageExpressDomain extends BaseDomain implements Serializable {

	@ColumnName("packageBillno")
	private String packageBillno;

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	@ColumnName("expressCode")
	private String expressCode;

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}
}
