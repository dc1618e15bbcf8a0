/*
 * Extends OcRefundDomain with a list of OcRefundGoodsDomain lines, a dataState and a list of
 * further OcRefundReDomain objects, so instances can nest to any depth. Code that walks the nested
 * list recursively must stop on null lists, and a list that contains its own parent would make
 * such a walk loop forever.
 */
package cn.com.qj.bff.domain.oc;

import java.util.List;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcRefundReDomain extends OcRefundDomain implements Serializable {
	private List<OcRefundGoodsDomain> ocRefundGoodsList;

	public List<OcRefundGoodsDomain> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoodsDomain> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}

	@ColumnName("dataState")
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	private static final long serialVersionUID = 1L;

	@ColumnName("ocRefundReDomainList")
	private List<OcRefundReDomain> ocRefundReDomainList;

	public List<OcRefundReDomain> getOcRefundReDomainList() {
		return ocRefundReDomainList;
	}

	public void setOcRefundReDomainList(List<OcRefundReDomain> ocRefundReDomainList) {
		this.ocRefundReDomainList = ocRefundReDomainList;
	}
}
