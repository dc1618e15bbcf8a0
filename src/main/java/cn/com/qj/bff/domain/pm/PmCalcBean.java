/*
 * Ties a pbCode and a promotionCode to two BigDecimal amounts, sumMoney and disMoney, and to a
 * giftList of PmGoodsBean entries.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class PmCalcBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("pbCode")
	private String pbCode;

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	@ColumnName("promotionCode")
	private String promotionCode;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	/**
	 * The two amounts are stored independently. Nothing here checks that disMoney stays within
	 * sumMoney or computes a difference, so with 100.00 and 15.00 any 85.00 net figure has to be
	 * worked out by the caller, which must also handle either value being null.
	 */
	@ColumnName("sumMoney")
	private BigDecimal sumMoney;

	public BigDecimal getSumMoney() {
		return sumMoney;
	}

	public void setSumMoney(BigDecimal sumMoney) {
		this.sumMoney = sumMoney;
	}

	@ColumnName("disMoney")
	private BigDecimal disMoney;

	public BigDecimal getDisMoney() {
		return disMoney;
	}

	public void setDisMoney(BigDecimal disMoney) {
		this.disMoney = disMoney;
	}

	/**
	 * Null until set. The setter keeps the caller's list itself rather than a copy.
	 */
	@ColumnName("giftList")
	private List<PmGoodsBean> giftList;

	public List<PmGoodsBean> getGiftList() {
		return giftList;
	}

	public void setGiftList(List<PmGoodsBean> giftList) {
		this.giftList = giftList;
	}
}
