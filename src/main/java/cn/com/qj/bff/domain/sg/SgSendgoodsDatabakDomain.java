/*
 * Holds a tenant code, an Integer id, its own sendgoodsDatabakCode and a sendgoodsCode. Each field
 * is a private value behind a plain getter and setter, with no checks, defaults or derived values.
 * Every field stays null until its setter is called.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsDatabakDomain extends BaseDomain implements Serializable {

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
	 * Boxed Integer, so it reads null until set; unboxing it to an int before a value is assigned
	 * throws a NullPointerException.
	 */
	@ColumnName("sendgoodsDatabakId")
	private Integer sendgoodsDatabakId;

	public Integer getSendgoodsDatabakId() {
		return sendgoodsDatabakId;
	}

	public void setSendgoodsDatabakId(Integer sendgoodsDatabakId) {
		this.sendgoodsDatabakId = sendgoodsDatabakId;
	}

	@ColumnName("sendgoodsDatabakCode")
	private String sendgoodsDatabakCode;

	public String getSendgoodsDatabakCode() {
		return sendgoodsDatabakCode;
	}

	public void setSendgoodsDatabakCode(String sendgoodsDatabakCode) {
		this.sendgoodsDatabakCode = sendgoodsDatabakCode;
	}

	/**
	 * Same name and type as the sendgoodsCode field on SgSendgoodsDomain, SgSendgoodsGoodsDomain
	 * and SgSendgoodsLogDomain, so records of these classes can be matched on this value.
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
