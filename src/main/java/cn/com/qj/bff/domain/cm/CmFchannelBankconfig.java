/*
 * Holds one configuration entry as three strings, term, key and value, on a BaseDomain subclass.
 * CmFchannelBank keeps a list of these entries.
 */
package cn.com.qj.bff.domain.cm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmFchannelBankconfig extends BaseDomain implements Serializable {

	@ColumnName("fchannelBankconfigTerm")
	private String fchannelBankconfigTerm;

	public String getFchannelBankconfigTerm() {
		return fchannelBankconfigTerm;
	}

	public void setFchannelBankconfigTerm(String fchannelBankconfigTerm) {
		this.fchannelBankconfigTerm = fchannelBankconfigTerm;
	}

	/**
	 * The three fields start null and are set independently. Nothing here pairs a key with its
	 * value or checks a term, so a caller must set all three.
	 */
	@ColumnName("fchannelBankconfigKey")
	private String fchannelBankconfigKey;

	public String getFchannelBankconfigKey() {
		return fchannelBankconfigKey;
	}

	public void setFchannelBankconfigKey(String fchannelBankconfigKey) {
		this.fchannelBankconfigKey = fchannelBankconfigKey;
	}

	@ColumnName("fchannelBankconfigValue")
	private String fchannelBankconfigValue;

	public String getFchannelBankconfigValue() {
		return fchannelBankconfigValue;
	}

	public void setFchannelBankconfigValue(String fchannelBankconfigValue) {
		this.fchannelBankconfigValue = fchannelBankconfigValue;
	}
}
