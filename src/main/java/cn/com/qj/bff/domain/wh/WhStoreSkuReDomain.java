/*
 * Adds to WhStoreSkuDomain a SKU number, an attribute, a member code, a tenant code, a store flag
 * and a supply quantity. Each is a plain field behind a getter and setter with no checks.
 */
package cn.com.qj.bff.domain.wh;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhStoreSkuReDomain extends WhStoreSkuDomain implements Serializable {
	/**
	 * BigDecimal, so fractional supply amounts stay exact; null means no quantity was set.
	 */
	@ColumnName("goodsSupplynum")
	private BigDecimal goodsSupplynum;

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	private static final long serialVersionUID = 1L;

	@ColumnName("skuNo")
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	@ColumnName("attribute")
	private String attribute;

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	@ColumnName("memberBcode")
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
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
	 * A String rather than a boolean, so it holds whatever text the caller writes, and code that
	 * compares it must allow for null.
	 */
	@ColumnName("storeFlag")
	private String storeFlag;

	public String getStoreFlag() {
		return storeFlag;
	}

	public void setStoreFlag(String storeFlag) {
		this.storeFlag = storeFlag;
	}
}
