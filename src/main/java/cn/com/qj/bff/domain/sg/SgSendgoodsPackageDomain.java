/*
 * Describes one shipped package: tenant, Integer id, package code, contract bill code, carrier
 * code and name, tracking number, remark and the goods lines packed in it. Apart from tenantCode,
 * every @ColumnName value here is a Chinese label, such as 订单号 (order number) for
 * contractBillcode, rather than the field name. Fields are plain getter/setter pairs that start
 * null.
 */
package cn.com.qj.bff.domain.sg;

import java.util.List;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsPackageDomain extends BaseDomain implements Serializable {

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
	 * Boxed Integer labelled package ID; it reads null until set.
	 */
	@ColumnName("包裹ID")
	private Integer sendgoodsPackageId;

	public Integer getSendgoodsPackageId() {
		return sendgoodsPackageId;
	}

	public void setSendgoodsPackageId(Integer sendgoodsPackageId) {
		this.sendgoodsPackageId = sendgoodsPackageId;
	}

	@ColumnName("包裹代码")
	private String sendgoodsPackageCode;

	public String getSendgoodsPackageCode() {
		return sendgoodsPackageCode;
	}

	public void setSendgoodsPackageCode(String sendgoodsPackageCode) {
		this.sendgoodsPackageCode = sendgoodsPackageCode;
	}

	@ColumnName("订单号")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	@ColumnName("物流公司代码")
	private String expressCode;

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	@ColumnName("物流公司")
	private String expressName;

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	/**
	 * Not checked against expressCode, so a tracking number and a carrier set separately may
	 * disagree.
	 */
	@ColumnName("物流单号")
	private String packageBillno;

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	@ColumnName("备注")
	private String packageRemark;

	public String getPackageRemark() {
		return packageRemark;
	}

	public void setPackageRemark(String packageRemark) {
		this.packageRemark = packageRemark;
	}

	/**
	 * The setter keeps the caller's list itself, so later changes to that list show up here; the
	 * lines' own contractBillcode values are not checked against this package's.
	 */
	@ColumnName("发货商品")
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}
}
