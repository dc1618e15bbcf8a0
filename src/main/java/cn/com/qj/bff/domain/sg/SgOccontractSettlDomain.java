/*
 * Holds one string, contractSettlBlance, on top of BaseDomain. SgOccontractReDomain keeps a list
 * of these. The value is text, so any numeric use needs parsing, and it is null until set.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgOccontractSettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("contractSettlBlance")
	private String contractSettlBlance;

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}
}
