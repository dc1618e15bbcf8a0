/*
 * Pairs a bank code with a list of CmFchannelBankconfig term/key/value entries. Both fields have
 * ColumnName labels equal to their names.
 */
package cn.com.qj.bff.domain.cm;

import java.util.List;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmFchannelBank extends BaseDomain implements Serializable {

	@ColumnName("bankCode")
	private String bankCode;

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	/**
	 * The list is stored and returned by reference, not copied, so callers share it. It stays null
	 * until set, so check for null before iterating.
	 */
	@ColumnName("cmFchannelBankconfigList")
	private List<CmFchannelBankconfig> cmFchannelBankconfigList;

	public List<CmFchannelBankconfig> getCmFchannelBankconfigList() {
		return cmFchannelBankconfigList;
	}

	public void setCmFchannelBankconfigList(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
		this.cmFchannelBankconfigList = cmFchannelBankconfigList;
	}
}
