/*
 * Carries one SKU line: a BigDecimal quantity and weight, the SKU identified both by the String
 * skuCode and the Integer skuId, and a String goodsContract. Every field starts null, and each
 * setter stores its argument unchanged.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class SkuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * goodsNum is a BigDecimal rather than an integer count, so a quantity such as 2.5 is kept
	 * exactly. No scale or sign is enforced here.
	 */
	@ColumnName("goodsNum")
	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	@ColumnName("skuCode")
	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	@ColumnName("skuId")
	private Integer skuId;

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	@ColumnName("goodsContract")
	private String goodsContract;

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	@ColumnName("goodsWeght")
	private BigDecimal goodsWeght;

	public BigDecimal getGoodsWeght() {
		return goodsWeght;
	}

	public void setGoodsWeght(BigDecimal goodsWeght) {
		this.goodsWeght = goodsWeght;
	}
}
