/*
 * Pairs the String skuEocode with an Integer goodsNum, unlike SkuDomain, whose goodsNum is a
 * BigDecimal. Both fields stay null until set.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhGoodsBean extends BaseDomain implements Serializable {

	@ColumnName("skuEocode")
	private String skuEocode;

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	/**
	 * Unboxing this Integer into an int while it is unset throws NullPointerException.
	 */
	@ColumnName("goodsNum")
	private Integer goodsNum;

	public Integer getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
	}
}
