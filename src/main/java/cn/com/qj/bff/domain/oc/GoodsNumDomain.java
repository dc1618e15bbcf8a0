/*
 * Holds a shopping-cart goods id with its quantity, weight and a text value labelled shelf life,
 * each tagged with a Chinese ColumnName label; accessors pass values through unchanged.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class GoodsNumDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("购物车商品ID")
	private Integer shoppingGoodsId;

	public Integer getShoppingGoodsId() {
		return shoppingGoodsId;
	}

	public void setShoppingGoodsId(Integer shoppingGoodsId) {
		this.shoppingGoodsId = shoppingGoodsId;
	}

	/**
	 * Quantity and weight are BigDecimal, so both keep exact decimals and are null until set.
	 */
	@ColumnName("数量")
	private BigDecimal amount;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	@ColumnName("重量")
	private BigDecimal goodWeight;

	public BigDecimal getGoodWeight() {
		return goodWeight;
	}

	public void setGoodWeight(BigDecimal goodWeight) {
		this.goodWeight = goodWeight;
	}

	/**
	 * Stored as text, so any day or date arithmetic needs parsing first.
	 */
	@ColumnName("保质期")
	private String goodsDay;

	public String getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(String goodsDay) {
		this.goodsDay = goodsDay;
	}
}
