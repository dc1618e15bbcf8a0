/*
 * Groups a tenant code, a contract bill code, a warehouse name, a weight, and lists of
 * SgSendgoodsSettlDomain and SgSendgoodsGoodsBean entries. It sits outside the BaseDomain
 * hierarchy, and its fields carry no ColumnName labels. Each field has a plain getter and setter.
 */
package cn.com.qj.bff.domain.sg;

import java.util.List;

import java.io.Serializable;

public class SgSendgoodsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * Both lists are kept by the reference passed in. An unset list stays null, so code that
	 * iterates over it must check for null first.
	 */
	private List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList;

	public List<SgSendgoodsSettlDomain> getSgSendgoodsSettlDomainList() {
		return sgSendgoodsSettlDomainList;
	}

	public void setSgSendgoodsSettlDomainList(List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList) {
		this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
	}

	private List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList;

	public List<SgSendgoodsGoodsBean> getSgSendgoodsGoodsBeanList() {
		return sgSendgoodsGoodsBeanList;
	}

	public void setSgSendgoodsGoodsBeanList(List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList) {
		this.sgSendgoodsGoodsBeanList = sgSendgoodsGoodsBeanList;
	}

	private String warehouseName;

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	/**
	 * goodsCweight is a String, unlike the BigDecimal weights in SgOccontractGoodsDomain, so it
	 * must be parsed before any arithmetic.
	 */
	private String goodsCweight;

	public String getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(String goodsCweight) {
		this.goodsCweight = goodsCweight;
	}
}
