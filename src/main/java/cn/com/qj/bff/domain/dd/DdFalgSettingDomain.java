/*
 * Serializable holder for one flag-setting row, holding an id, code, key, info, scope, type, an
 * extra property and a tenant. Each field is labelled by its own name and exposed through setters
 * that store values unchanged. Fields are declared next to their accessors rather than grouped at
 * the top.
 */
package cn.com.qj.bff.domain.dd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class DdFalgSettingDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial UID; changing it breaks reading back instances written with 1.
	 */
	private static final long serialVersionUID = 1L;

	@ColumnName("flagSettingScope")
	private String flagSettingScope;

	public String getFlagSettingScope() {
		return flagSettingScope;
	}

	public void setFlagSettingScope(String flagSettingScope) {
		this.flagSettingScope = flagSettingScope;
	}

	@ColumnName("flagSettingType")
	private String flagSettingType;

	public String getFlagSettingType() {
		return flagSettingType;
	}

	public void setFlagSettingType(String flagSettingType) {
		this.flagSettingType = flagSettingType;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Labelled flagSettingPro2; the subclass adds a separate flagSettingPro field, so the two hold
	 * distinct values.
	 */
	@ColumnName("flagSettingPro2")
	private String flagSettingPro2;

	public String getFlagSettingPro2() {
		return flagSettingPro2;
	}

	public void setFlagSettingPro2(String flagSettingPro2) {
		this.flagSettingPro2 = flagSettingPro2;
	}

	/**
	 * The Integer id is null until setFlagSettingId is called, so check it before unboxing.
	 */
	@ColumnName("flagSettingId")
	private Integer flagSettingId;

	public Integer getFlagSettingId() {
		return flagSettingId;
	}

	public void setFlagSettingId(Integer flagSettingId) {
		this.flagSettingId = flagSettingId;
	}

	@ColumnName("flagSettingCode")
	private String flagSettingCode;

	public String getFlagSettingCode() {
		return flagSettingCode;
	}

	public void setFlagSettingCode(String flagSettingCode) {
		this.flagSettingCode = flagSettingCode;
	}

	/**
	 * The key and info below are plain Strings, with no lookup or parsing done here.
	 */
	@ColumnName("flagSettingKey")
	private String flagSettingKey;

	public String getFlagSettingKey() {
		return flagSettingKey;
	}

	public void setFlagSettingKey(String flagSettingKey) {
		this.flagSettingKey = flagSettingKey;
	}

	@ColumnName("flagSettingInfo")
	private String flagSettingInfo;

	public String getFlagSettingInfo() {
		return flagSettingInfo;
	}

	public void setFlagSettingInfo(String flagSettingInfo) {
		this.flagSettingInfo = flagSettingInfo;
	}
}
