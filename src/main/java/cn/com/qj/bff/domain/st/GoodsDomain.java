/*
 * Describes one goods line of a sale quota: tenant, quota list code, a BigDecimal quantity and a
 * quota flag, each with direct accessors. SalequotaGoods holds a list of these.
 */
package cn.com.qj.bff.domain.st;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class GoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("salequotaListCode")
	private String salequotaListCode;

	public String getSalequotaListCode() {
		return salequotaListCode;
	}

	public void setSalequotaListCode(String salequotaListCode) {
		this.salequotaListCode = salequotaListCode;
	}

	@ColumnName("salequotaNums")
	private BigDecimal salequotaNums;

	public BigDecimal getSalequotaNums() {
		return salequotaNums;
	}

	public void setSalequotaNums(BigDecimal salequotaNums) {
		this.salequotaNums = salequotaNums;
	}

	/**
	 * quotaflag is a primitive boolean, so it defaults to false, can never be null, and is read
	 * through isQuotaflag. SalequotaGoods keeps the same flag as a nullable Boolean.
	 */
	@ColumnName("quotaflag")
	private boolean quotaflag;

	public boolean isQuotaflag() {
		return quotaflag;
	}

	public void setQuotaflag(boolean quotaflag) {
		this.quotaflag = quotaflag;
	}
}
