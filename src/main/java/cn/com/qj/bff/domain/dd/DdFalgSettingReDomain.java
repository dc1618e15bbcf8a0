/*
 * Adds a flagSettingPro property to the flag-setting holder. It stays serializable through its
 * parent without restating the interface.
 */
package cn.com.qj.bff.domain.dd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DdFalgSettingReDomain extends DdFalgSettingDomain {
	@ColumnName("flagSettingPro")
	private String flagSettingPro;

	public String getFlagSettingPro() {
		return flagSettingPro;
	}

	public void setFlagSettingPro(String flagSettingPro) {
		this.flagSettingPro = flagSettingPro;
	}

	private static final long serialVersionUID = 1L;
}
