/*
 * Holds an account's outer number, state, tenant code, amount and a collection of subset items,
 * all as plain fields with getters and setters. Unlike the domain classes here it extends nothing,
 * so it has no BaseDomain members, and its fields carry no ColumnName labels.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class VdFaccountInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String faccountOuterNo;

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Typed Collection<?>, so code reading it sees the elements only as Object. Serializing this
	 * object succeeds only when the collection and all its elements are serializable.
	 */
	private Collection<?> subsetList;

	public Collection<?> getSubsetList() {
		return subsetList;
	}

	public void setSubsetList(Collection<?> subsetList) {
		this.subsetList = subsetList;
	}

	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	private BigDecimal faccountAmount;

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}
}
