/*
 * Holds two Integer counters, shelveOrder and failOrder, with plain getters and setters. The class
 * does not extend BaseDomain and has no ColumnName labels. Both counters start as null, not zero.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

public class SgReportData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer shelveOrder;

	public Integer getShelveOrder() {
		return shelveOrder;
	}

	public void setShelveOrder(Integer shelveOrder) {
		this.shelveOrder = shelveOrder;
	}

	private Integer failOrder;

	public Integer getFailOrder() {
		return failOrder;
	}

	public void setFailOrder(Integer failOrder) {
		this.failOrder = failOrder;
	}
}
