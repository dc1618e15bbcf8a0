/*
 * Carries a parts name, a tenant code and a state for a SKU row. It extends BaseDomain directly
 * rather than a non-Re base class, and its three fields are plain values behind getters and
 * setters with no checks.
 */
package cn.com.qj.bff.domain.wh;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhOpstoreSkuReDomain extends BaseDomain implements Serializable {

	@ColumnName("partsnameName")
	private String partsnameName;

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("dataState")
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
