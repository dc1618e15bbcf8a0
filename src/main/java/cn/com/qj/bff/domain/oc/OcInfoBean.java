/*
 * Bundles a flag string, a message string and a list of order goods entries in one object. Each is
 * labelled with its own field name and exposed through a plain getter and setter.
 */
package cn.com.qj.bff.domain.oc;

import java.util.List;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcInfoBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("flag")
	private String flag;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	@ColumnName("msg")
	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@ColumnName("pmContractGoodsDomainList")
	private List<OcContractGoodsDomain> pmContractGoodsDomainList;

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
	 * object. It is null until set.
	 */
	public List<OcContractGoodsDomain> getPmContractGoodsDomainList() {
		return pmContractGoodsDomainList;
	}

	public void setPmContractGoodsDomainList(List<OcContractGoodsDomain> pmContractGoodsDomainList) {
		this.pmContractGoodsDomainList = pmContractGoodsDomainList;
	}
}
