/*
 * Holds one sub-goods entry listed under an order goods line: SKU number, channel, the minimum,
 * hang and packaging quantities, a count, sale and making prices, and a weight. Each field starts
 * null and is set and read directly, with no checks between values. For example, a goodsNum of 2
 * is accepted alongside a goodsMinnum of 5.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

/**
 * This is the element type of OcContractGoodsDomain's ocContractGoodsGoodsList. Every field name
 * here also appears in that class, and here the ColumnName values equal the field names instead of
 * Chinese labels.
 */
public class OcContractGoodsGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("skuNo")
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	@ColumnName("channelCode")
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	@ColumnName("goodsMinnum")
	private BigDecimal goodsMinnum;

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	@ColumnName("goodsHangnum")
	private BigDecimal goodsHangnum;

	public BigDecimal getGoodsHangnum() {
		return goodsHangnum;
	}

	public void setGoodsHangnum(BigDecimal goodsHangnum) {
		this.goodsHangnum = goodsHangnum;
	}

	@ColumnName("goodsAhnum")
	private BigDecimal goodsAhnum;

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	@ColumnName("goodsNum")
	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	@ColumnName("pricesetNprice")
	private BigDecimal pricesetNprice;

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	@ColumnName("pricesetMakeprice")
	private BigDecimal pricesetMakeprice;

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	@ColumnName("goodsWeight")
	private BigDecimal goodsWeight;

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
}
