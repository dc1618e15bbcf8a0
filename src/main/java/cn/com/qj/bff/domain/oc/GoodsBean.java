/*
 * Carries one goods entry: SKU identifiers, channel and member codes and names, price, quantity
 * and weight, warehouse, a goodsDay text and several type and property strings. Each field has a
 * ColumnName label equal to its name and a getter and setter placed right after it, which store
 * and return values unchanged with no checks. Amounts are BigDecimal and the SKU id is an Integer;
 * everything else, including checkGoodsNum and goodsDay, is text.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class GoodsBean extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay readable while fields change only compatibly.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A String despite the num in its name, so "01" and "1" stay different values.
	 */
	@ColumnName("checkGoodsNum")
	private String checkGoodsNum;

	public String getCheckGoodsNum() {
		return checkGoodsNum;
	}

	public void setCheckGoodsNum(String checkGoodsNum) {
		this.checkGoodsNum = checkGoodsNum;
	}

	@ColumnName("shoppingType")
	private String shoppingType;

	public String getShoppingType() {
		return shoppingType;
	}

	public void setShoppingType(String shoppingType) {
		this.shoppingType = shoppingType;
	}

	/**
	 * channelCode holds one channel, channelCodeList many, and mschannelCode is a third field;
	 * none is derived from the others.
	 */
	@ColumnName("channelCode")
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * goodsNum is an exact BigDecimal, so fractional quantities like 0.5 are held without
	 * rounding; it stays null until set.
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
	 * The spelling goodsWeght is shared by the field, its label and both accessors, so all four
	 * must change together if renamed.
	 */
	@ColumnName("goodsWeght")
	private BigDecimal goodsWeght;

	public BigDecimal getGoodsWeght() {
		return goodsWeght;
	}

	public void setGoodsWeght(BigDecimal goodsWeght) {
		this.goodsWeght = goodsWeght;
	}

	@ColumnName("proappCode")
	private String proappCode;

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	/**
	 * skuId, skuCode, skuNo and skuBarcode are set independently; nothing here checks that they
	 * point at the same SKU, and skuId is null when unset.
	 */
	@ColumnName("skuId")
	private Integer skuId;

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	@ColumnName("shoppingGoodsPm")
	private String shoppingGoodsPm;

	public String getShoppingGoodsPm() {
		return shoppingGoodsPm;
	}

	public void setShoppingGoodsPm(String shoppingGoodsPm) {
		this.shoppingGoodsPm = shoppingGoodsPm;
	}

	@ColumnName("skuCode")
	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	@ColumnName("contractNbillcode")
	private String contractNbillcode;

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	@ColumnName("pricesetType")
	private String pricesetType;

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	@ColumnName("skuBarcode")
	private String skuBarcode;

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	/**
	 * The getter returns the stored list itself and the setter keeps the caller's list, so changes
	 * through either reference show up in this object; null and an empty list are distinct.
	 */
	@ColumnName("channelCodeList")
	private List<String> channelCodeList;

	public List<String> getChannelCodeList() {
		return channelCodeList;
	}

	public void setChannelCodeList(List<String> channelCodeList) {
		this.channelCodeList = channelCodeList;
	}

	@ColumnName("skuNo")
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	/**
	 * Code and name pairs such as memberCcode and memberCname, memberGcode and memberGname, and
	 * warehouseCode and warehouseName are separate fields with no link kept between them.
	 */
	@ColumnName("memberCcode")
	private String memberCcode;

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	@ColumnName("goodsType")
	private String goodsType;

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	@ColumnName("goodsProperty")
	private String goodsProperty;

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	/**
	 * Unit price as an exact BigDecimal, null when unset; scale is kept as set, so 9.9 and 9.90
	 * are not equals yet compareTo returns 0.
	 */
	@ColumnName("pricesetNprice")
	private BigDecimal pricesetNprice;

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	/**
	 * goodsDay is text, not a number or date, so any arithmetic on it needs parsing first.
	 */
	@ColumnName("goodsDay")
	private String goodsDay;

	public String getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(String goodsDay) {
		this.goodsDay = goodsDay;
	}

	@ColumnName("goodsContract")
	private String goodsContract;

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	@ColumnName("warehouseCode")
	private String warehouseCode;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	@ColumnName("warehouseName")
	private String warehouseName;

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	@ColumnName("goodsPro")
	private String goodsPro;

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	@ColumnName("mschannelCode")
	private String mschannelCode;

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	@ColumnName("memberCname")
	private String memberCname;

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	@ColumnName("memberGcode")
	private String memberGcode;

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	@ColumnName("memberGname")
	private String memberGname;

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	@ColumnName("contractProperty")
	private String contractProperty;

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}
}
