/*
 * Adds a sendgoodsCode, labelled 发货单代码 (delivery note code), to SgSendgoodsPackageDomain, so a
 * package carries a sendgoods code alongside its own package code.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class SgSendgoodsPackageReDomain extends SgSendgoodsPackageDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("发货单代码")
	private String sendgoodsCode;

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}
}
