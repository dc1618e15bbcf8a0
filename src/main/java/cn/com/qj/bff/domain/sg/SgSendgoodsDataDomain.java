/*
 * Holds a tenant code, an Integer id, its own code and a sendgoodsCode. Each field has a plain
 * getter and setter and a ColumnName label equal to the field name.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsDataDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The Integer id is null until set, so unboxing it into an int without a check throws
	 * NullPointerException.
	 */
	@ColumnName("sendgoodsDataId")
	private Integer sendgoodsDataId;

	public Integer getSendgoodsDataId() {
		return sendgoodsDataId;
	}

	public void setSendgoodsDataId(Integer sendgoodsDataId) {
		this.sendgoodsDataId = sendgoodsDataId;
	}

	@ColumnName("sendgoodsDataCode")
	private String sendgoodsDataCode;

	public String getSendgoodsDataCode() {
		return sendgoodsDataCode;
	}

	public void setSendgoodsDataCode(String sendgoodsDataCode) {
		this.sendgoodsDataCode = sendgoodsDataCode;
	}

	/**
	 * sendgoodsCode matches the dataName of the first column in every list built by
	 * ExcelExportTemplate, so these records line up with those export rows by this string.
	 */
	@ColumnName("sendgoodsCode")
	private String sendgoodsCode;

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}
}
