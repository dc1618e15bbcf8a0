/*
 * Holds promotion and coupon-claim settings as a serializable bean, with a free-form dataMap
 * alongside typed limit fields. Each field only has a plain getter and setter, so values pass
 * through unchanged, nulls included.
 */
package cn.com.qj.bff.controller.promotion;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class PmBean extends BaseDomain implements Serializable {
	/**
	 * Has no access modifier, so classes in the same package can also read and write it directly,
	 * bypassing the accessor pair.
	 */
	Map<String,Object> dataMap;

	public Map<String, Object> getDataMap() {
		return dataMap;
	}

	public void setDataMap(Map<String, Object> dataMap) {
		this.dataMap = dataMap;
	}

	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable as long as field
	 * changes stay compatible.
	 */
	private static final long serialVersionUID = -1690754289283910670L;
	//订单附加优惠券发放-限制领取条件1：活动期间累计领取
	private Integer couponOnceNums;
	//订单附加优惠券发放-限制领取条件2：单次允许领取
	private Integer couponOnceNumd;
	/**
	 * partRebate is declared further down the class; Java allows a getter to come before its
	 * field.
	 */
	public Integer getPartRebate() {
		return partRebate;
	}

	public void setPartRebate(Integer partRebate) {
		this.partRebate = partRebate;
	}

	//优惠券领取规则 - 周期内领取人数
	private Integer discountAmount ;

	/**
	 * This value is an Integer, while the other discountAmount fields are BigDecimal, so callers
	 * must convert when comparing them.
	 */
	public Integer getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Integer discountAmount) {
		this.discountAmount = discountAmount;
	}

	//优惠券领取规则 - 周期内该人总量
	private BigDecimal   discountAmount1; 
	//优惠券领取规则 - 周期内总人次
	private BigDecimal   discountAmount2; 
	//优惠券领取规则 - 周期内每人次
	private BigDecimal   discountAmount3; 
	//优惠券领取规则 - 历史领取总量
	private BigDecimal   discountAmount4; 
	//部分返利次数范围
	private Integer partRebate ;
	public BigDecimal getDiscountAmount1() {
		return discountAmount1;
	}

	public void setDiscountAmount1(BigDecimal discountAmount1) {
		this.discountAmount1 = discountAmount1;
	}

	public BigDecimal getDiscountAmount2() {
		return discountAmount2;
	}

	public void setDiscountAmount2(BigDecimal discountAmount2) {
		this.discountAmount2 = discountAmount2;
	}

	public BigDecimal getDiscountAmount3() {
		return discountAmount3;
	}

	public void setDiscountAmount3(BigDecimal discountAmount3) {
		this.discountAmount3 = discountAmount3;
	}

	public BigDecimal getDiscountAmount4() {
		return discountAmount4;
	}

	public void setDiscountAmount4(BigDecimal discountAmount4) {
		this.discountAmount4 = discountAmount4;
	}


	/**
	 * Both promotionFrequency and userNum are declared just below this accessor pair and default
	 * to null until set.
	 */
	public Integer getPromotionFrequency() {
		return promotionFrequency;
	}

	public void setPromotionFrequency(Integer promotionFrequency) {
		this.promotionFrequency = promotionFrequency;
	}

	
	public Integer getUserNum() {
		return userNum;
	}

	public void setUserNum(Integer userNum) {
		this.userNum = userNum;
	}
	//领取频率
	private Integer promotionFrequency;
	//领取人数
	private Integer userNum;
	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}

	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}

	public Integer getCouponOnceNumd() {
		return couponOnceNumd;
	}

	public void setCouponOnceNumd(Integer couponOnceNumd) {
		this.couponOnceNumd = couponOnceNumd;
	}
}
