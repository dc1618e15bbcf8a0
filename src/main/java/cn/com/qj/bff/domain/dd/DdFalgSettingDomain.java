package cn.com.qj.bff.domain.dd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class DdFalgSettingDomain extends BaseDomain implements Serializable {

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

	@ColumnName("flagSettingPro2")
	private String flagSettingPro2;

	public String getFlagSettingPro2() {
		return flagSettingPro2;
	}

	public void setFlagSettingPro2(String flagSettingPro2) {
		this.flagSettingPro2 = flagSettingPro2;
	}
}
