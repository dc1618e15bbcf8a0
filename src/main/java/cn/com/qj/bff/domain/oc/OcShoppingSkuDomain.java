/*
 * Describes one SKU entry as a quantity, an Integer id, a code and a preferential price, with
 * plain accessors and no validation.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcShoppingSkuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * goodsNum is a BigDecimal, so fractional, zero or negative quantities are all stored as
	 * given.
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
	 * skuId is an Integer here but a String on OcShoppingGoodsDomain, so values passed between the
	 * two need conversion.
	 */
	@ColumnName("skuId")
	private Integer skuId;

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	@ColumnName("skuCode")
	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	@ColumnName("preferentialPrice")
	private BigDecimal preferentialPrice;

	public BigDecimal getPreferentialPrice() {
		return preferentialPrice;
	}

	public void setPreferentialPrice(BigDecimal preferentialPrice) {
		this.preferentialPrice = preferentialPrice;
	}
}
