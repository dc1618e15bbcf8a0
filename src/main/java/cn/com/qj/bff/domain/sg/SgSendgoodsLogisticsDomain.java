/*
 * Records a logistics entry tied to a contract bill: its own code and Integer id, tenant, a
 * userOcode, package type and remark, delivery and receipt addresses, area name, carrier code and
 * name, and a goods quantity. SgSendgoodsLogisticsReDomain extends it with a nested user object.
 * Every field is a plain getter/setter pair that starts null and is not checked.
 */
package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsLogisticsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("sendgoodsLogisticsCode")
	private String sendgoodsLogisticsCode;

	public String getSendgoodsLogisticsCode() {
		return sendgoodsLogisticsCode;
	}

	public void setSendgoodsLogisticsCode(String sendgoodsLogisticsCode) {
		this.sendgoodsLogisticsCode = sendgoodsLogisticsCode;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * A plain string; nothing here links it to the user object held by
	 * SgSendgoodsLogisticsReDomain.
	 */
	@ColumnName("userOcode")
	private String userOcode;

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	@ColumnName("packageRemark")
	private String packageRemark;

	public String getPackageRemark() {
		return packageRemark;
	}

	public void setPackageRemark(String packageRemark) {
		this.packageRemark = packageRemark;
	}

	@ColumnName("packageType")
	private String packageType;

	public String getPackageType() {
		return packageType;
	}

	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}

	/**
	 * goodsDeliveryArrdess and goodsReceiptArrdess are separate free-text fields; setting one does
	 * not fill the other.
	 */
	@ColumnName("goodsDeliveryArrdess")
	private String goodsDeliveryArrdess;

	public String getGoodsDeliveryArrdess() {
		return goodsDeliveryArrdess;
	}

	public void setGoodsDeliveryArrdess(String goodsDeliveryArrdess) {
		this.goodsDeliveryArrdess = goodsDeliveryArrdess;
	}

	@ColumnName("expressName")
	private String expressName;

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	@ColumnName("expressCode")
	private String expressCode;

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * Stored as a name only; this class has no area code to check it against.
	 */
	@ColumnName("areaName")
	private String areaName;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	@ColumnName("goodsReceiptArrdess")
	private String goodsReceiptArrdess;

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	/**
	 * BigDecimal, so fractional quantities such as 1.5 are kept exactly; compare with compareTo,
	 * since equals also compares scale.
	 */
	@ColumnName("goodsNum")
	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * Boxed Integer that reads null until set; unboxing it while unset throws a
	 * NullPointerException.
	 */
	@ColumnName("sendgoodsLogisticsId")
	private Integer sendgoodsLogisticsId;

	public Integer getSendgoodsLogisticsId() {
		return sendgoodsLogisticsId;
	}

	public void setSendgoodsLogisticsId(Integer sendgoodsLogisticsId) {
		this.sendgoodsLogisticsId = sendgoodsLogisticsId;
	}
}
