/*
 * Holds one log entry for a sendgoods record: the contract bill and sendgoods codes, carrier code
 * and name, tracking number, a log name, a gmtUse time and the tenant. SgSendgoodsReDomain keeps a
 * list of the subclass SgSendgoodsLogReDomain. Every field is a plain getter/setter pair that
 * starts null.
 */
package cn.com.qj.bff.domain.sg;

import java.util.Date;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsLogDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	@ColumnName("sendgoodsCode")
	private String sendgoodsCode;

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	/**
	 * Unlike the same-named carrier fields on SgSendgoodsDomain, which carry Chinese labels, these
	 * annotation values equal the field names.
	 */
	@ColumnName("expressCode")
	private String expressCode;

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	@ColumnName("expressName")
	private String expressName;

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	@ColumnName("packageBillno")
	private String packageBillno;

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	@ColumnName("sendgoodsLogName")
	private String sendgoodsLogName;

	public String getSendgoodsLogName() {
		return sendgoodsLogName;
	}

	public void setSendgoodsLogName(String sendgoodsLogName) {
		this.sendgoodsLogName = sendgoodsLogName;
	}

	/**
	 * The getter returns the stored Date itself rather than a copy, so changing the returned Date
	 * changes this entry.
	 */
	@ColumnName("gmtUse")
	private Date gmtUse;

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
