/*
 * Carries a single salequotaNums quantity as a BigDecimal, read and written through a plain getter
 * and setter; the value is null until it is set.
 */
package cn.com.qj.bff.domain.st;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class StSalequotaListReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("salequotaNums")
	private BigDecimal salequotaNums;

	public BigDecimal getSalequotaNums() {
		return salequotaNums;
	}

	public void setSalequotaNums(BigDecimal salequotaNums) {
		this.salequotaNums = salequotaNums;
	}
}
