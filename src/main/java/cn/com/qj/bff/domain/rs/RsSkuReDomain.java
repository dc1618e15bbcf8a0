/*
 * Extends RsSkuDomain with eight extra fields: goodsType, goodsOldcode, skuOldcode, mschannelCode,
 * mschannelName, goodsOneweight, freightTemCode and goodsAhnum1. Each field sits beside its own
 * getter and setter, and each ColumnName label repeats the field name exactly.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

public class RsSkuReDomain extends RsSkuDomain implements Serializable {
    private static final long serialVersionUID = 1L;

	@ColumnName("goodsType")
	private String goodsType;

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	@ColumnName("goodsOldcode")
	private String goodsOldcode;

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	@ColumnName("skuOldcode")
	private String skuOldcode;

	public String getSkuOldcode() {
		return skuOldcode;
	}

	public void setSkuOldcode(String skuOldcode) {
		this.skuOldcode = skuOldcode;
	}

	@ColumnName("mschannelCode")
	private String mschannelCode;

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	@ColumnName("mschannelName")
	private String mschannelName;

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	/**
	 * goodsOneweight and goodsAhnum1 are BigDecimal while the other six added fields are Strings.
	 * None has a default, so unset values read as null and need a check before arithmetic.
	 */
	@ColumnName("goodsOneweight")
	private BigDecimal goodsOneweight;

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	@ColumnName("freightTemCode")
	private String freightTemCode;

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}

	@ColumnName("goodsAhnum1")
	private BigDecimal goodsAhnum1;

	public BigDecimal getGoodsAhnum1() {
		return goodsAhnum1;
	}

	public void setGoodsAhnum1(BigDecimal goodsAhnum1) {
		this.goodsAhnum1 = goodsAhnum1;
	}

}
