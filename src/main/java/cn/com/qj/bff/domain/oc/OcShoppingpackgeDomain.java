/*
 * Groups cart goods lines into one package and carries the package-level totals, deposit,
 * promotion and discount details that go with them. The lines live in shoppingGoodsList as
 * OcShoppingGoodsDomain objects. The sums, discount values and promotion beans are separate fields
 * set by the caller, not computed from the lines. Each property is a private field with a plain
 * getter and setter, so lists and beans are stored and returned as the same references.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.domain.pm.PmGoodsBean;

import cn.com.qj.bff.domain.pm.PmCheckBean;

import cn.com.qj.bff.domain.pm.PmCalcBean;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcShoppingpackgeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Shares its name with the shoppingpackgeCode field on each OcShoppingGoodsDomain; setting it
	 * here does not update the lines in shoppingGoodsList.
	 */
	@ColumnName("shoppingpackgeCode")
	private String shoppingpackgeCode;

	public String getShoppingpackgeCode() {
		return shoppingpackgeCode;
	}

	public void setShoppingpackgeCode(String shoppingpackgeCode) {
		this.shoppingpackgeCode = shoppingpackgeCode;
	}

	/**
	 * The list reference is kept as passed, so adding to or removing from the returned list
	 * changes this package directly; it is null until set, so loops over it need a null check.
	 */
	@ColumnName("shoppingGoodsList")
	private List<OcShoppingGoodsDomain> shoppingGoodsList;

	public List<OcShoppingGoodsDomain> getShoppingGoodsList() {
		return shoppingGoodsList;
	}

	public void setShoppingGoodsList(List<OcShoppingGoodsDomain> shoppingGoodsList) {
		this.shoppingGoodsList = shoppingGoodsList;
	}

	/**
	 * goodsNum, goodsWeight and goodsMoney sit beside sumNum, sumWeight and sumMoney; none of
	 * these six is derived from the list or from each other.
	 */
	@ColumnName("goodsNum")
	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	@ColumnName("goodsWeight")
	private BigDecimal goodsWeight;

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	@ColumnName("goodsMoney")
	private BigDecimal goodsMoney;

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	@ColumnName("pricesetRefrice")
	private BigDecimal pricesetRefrice;

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("promotionCode")
	private String promotionCode;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	@ColumnName("deposit")
	private BigDecimal deposit;

	public BigDecimal getDeposit() {
		return deposit;
	}

	public void setDeposit(BigDecimal deposit) {
		this.deposit = deposit;
	}

	@ColumnName("channelCode")
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * Not recalculated when shoppingGoodsList changes. After a line with shoppingGoodsAmount 20 is
	 * added to a package whose sumMoney is 100, sumMoney still reads 100 until a caller sets 120.
	 */
	@ColumnName("sumMoney")
	private BigDecimal sumMoney;

	public BigDecimal getSumMoney() {
		return sumMoney;
	}

	public void setSumMoney(BigDecimal sumMoney) {
		this.sumMoney = sumMoney;
	}

	@ColumnName("sumNum")
	private BigDecimal sumNum;

	public BigDecimal getSumNum() {
		return sumNum;
	}

	public void setSumNum(BigDecimal sumNum) {
		this.sumNum = sumNum;
	}

	@ColumnName("sumWeight")
	private BigDecimal sumWeight;

	public BigDecimal getSumWeight() {
		return sumWeight;
	}

	public void setSumWeight(BigDecimal sumWeight) {
		this.sumWeight = sumWeight;
	}

	@ColumnName("sumRefMoney")
	private BigDecimal sumRefMoney;

	public BigDecimal getSumRefMoney() {
		return sumRefMoney;
	}

	public void setSumRefMoney(BigDecimal sumRefMoney) {
		this.sumRefMoney = sumRefMoney;
	}

	/**
	 * The PmCalcBean list is stored as given and never read here, so disMoney and the other
	 * discount fields are not filled from it.
	 */
	@ColumnName("pmCalcBeanList")
	private List<PmCalcBean> pmCalcBeanList;

	public List<PmCalcBean> getPmCalcBeanList() {
		return pmCalcBeanList;
	}

	public void setPmCalcBeanList(List<PmCalcBean> pmCalcBeanList) {
		this.pmCalcBeanList = pmCalcBeanList;
	}

	@ColumnName("depositTotal")
	private BigDecimal depositTotal;

	public BigDecimal getDepositTotal() {
		return depositTotal;
	}

	public void setDepositTotal(BigDecimal depositTotal) {
		this.depositTotal = depositTotal;
	}

	@ColumnName("pbCode")
	private String pbCode;

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	/**
	 * giftList holds PmGoodsBean items apart from shoppingGoodsList, so gifts count toward the sum
	 * fields only if a caller adds them.
	 */
	@ColumnName("giftList")
	private List<PmGoodsBean> giftList;

	public List<PmGoodsBean> getGiftList() {
		return giftList;
	}

	public void setGiftList(List<PmGoodsBean> giftList) {
		this.giftList = giftList;
	}

	@ColumnName("promotionName")
	private String promotionName;

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	/**
	 * disMoney has no sign rule here; it keeps whatever positive or negative value the caller
	 * sets.
	 */
	@ColumnName("disMoney")
	private BigDecimal disMoney;

	public BigDecimal getDisMoney() {
		return disMoney;
	}

	public void setDisMoney(BigDecimal disMoney) {
		this.disMoney = disMoney;
	}

	@ColumnName("goodsPmoney")
	private BigDecimal goodsPmoney;

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	@ColumnName("discType")
	private String discType;

	public String getDiscType() {
		return discType;
	}

	public void setDiscType(String discType) {
		this.discType = discType;
	}

	@ColumnName("disMsg")
	private String disMsg;

	public String getDisMsg() {
		return disMsg;
	}

	public void setDisMsg(String disMsg) {
		this.disMsg = disMsg;
	}

	@ColumnName("disNextMsg")
	private String disNextMsg;

	public String getDisNextMsg() {
		return disNextMsg;
	}

	public void setDisNextMsg(String disNextMsg) {
		this.disNextMsg = disNextMsg;
	}

	@ColumnName("warehouseName")
	private String warehouseName;

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	@ColumnName("memberBcode")
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	@ColumnName("memberBname")
	private String memberBname;

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	/**
	 * promotionNcode is kept apart from promotionCode and promotionName; setting one leaves the
	 * others as they were.
	 */
	@ColumnName("promotionNcode")
	private String promotionNcode;

	public String getPromotionNcode() {
		return promotionNcode;
	}

	public void setPromotionNcode(String promotionNcode) {
		this.promotionNcode = promotionNcode;
	}

	/**
	 * A single PmCheckBean rather than a list, held by reference like the other beans.
	 */
	@ColumnName("pmCheckBean")
	private PmCheckBean pmCheckBean;

	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}

	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}
}
