/*
 * Holds one refund file record as three separate properties: a string file code, a string refund
 * code and an Integer id. Nothing links or checks them, so each keeps exactly what its setter last
 * received.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcRefundFileDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("refundFileCode")
	private String refundFileCode;

	public String getRefundFileCode() {
		return refundFileCode;
	}

	public void setRefundFileCode(String refundFileCode) {
		this.refundFileCode = refundFileCode;
	}

	@ColumnName("refundCode")
	private String refundCode;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	/**
	 * The id is an Integer, not an int, so it stays null until set, and unboxing it unset throws
	 * NullPointerException.
	 */
	@ColumnName("refundFileId")
	private Integer refundFileId;

	public Integer getRefundFileId() {
		return refundFileId;
	}

	public void setRefundFileId(Integer refundFileId) {
		this.refundFileId = refundFileId;
	}
}
