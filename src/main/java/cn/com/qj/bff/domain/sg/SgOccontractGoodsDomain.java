/*
 * Describes one goods line of a contract. It links to the contract through contractBillcode and to
 * the item through skuCode and goodsNo, and holds quantities, prices and amounts. It has 25
 * private fields, each declared next to its own getter and setter, and each ColumnName label
 * equals the field name. Eleven fields are BigDecimal and the rest are Strings, so amounts stay
 * exact and unset values read as null rather than zero.
 */
package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgOccontractGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("goodsSpec2")
	private String goodsSpec2;

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}

	@ColumnName("contractGoodsGtype")
	private String contractGoodsGtype;

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	@ColumnName("skuCode")
	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	/**
	 * Nothing here derives contractGoodsMoney from a price and goodsNum. A caller that changes one
	 * of them must update the others itself.
	 */
	@ColumnName("contractGoodsMoney")
	private BigDecimal contractGoodsMoney;

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	/**
	 * SgOccontractReDomain uses the same key name, so a goods line and its contract header can be
	 * matched by this string.
	 */
	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	@ColumnName("goodsAhweight")
	private BigDecimal goodsAhweight;

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	/**
	 * The quantity is BigDecimal, so a value such as 2.5 stays exact. Compare quantities with
	 * compareTo, because BigDecimal.equals also compares scale and treats 2.5 and 2.50 as unequal.
	 */
	@ColumnName("goodsNum")
	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	@ColumnName("contractGoodsCode")
	private String contractGoodsCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	@ColumnName("goodsCamount")
	private BigDecimal goodsCamount;

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	@ColumnName("warehouseCode")
	private String warehouseCode;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	@ColumnName("goodsNo")
	private String goodsNo;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	/**
	 * pricesetNprice, contractGoodsPrice and contractGoodsPefprice are three separate price
	 * fields. None is computed from another in this class.
	 */
	@ColumnName("pricesetNprice")
	private BigDecimal pricesetNprice;

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	@ColumnName("contractGoodsPrice")
	private BigDecimal contractGoodsPrice;

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	/**
	 * contractGoodsSendnum and contractGoodsRefnum are kept apart from goodsNum. No setter checks
	 * them against it, so a value above goodsNum is accepted.
	 */
	@ColumnName("contractGoodsSendnum")
	private BigDecimal contractGoodsSendnum;

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	@ColumnName("contractGoodsRefnum")
	private BigDecimal contractGoodsRefnum;

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	/**
	 * goodsDay is a String, not a date type, so its format is whatever the sender supplies.
	 */
	@ColumnName("goodsDay")
	private String goodsDay;

	public String getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(String goodsDay) {
		this.goodsDay = goodsDay;
	}

	@ColumnName("goodsAhnum")
	private BigDecimal goodsAhnum;

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("contractGoodsInmoney")
	private BigDecimal contractGoodsInmoney;

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	@ColumnName("goodsProperty2")
	private String goodsProperty2;

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	@ColumnName("goodsProperty3")
	private String goodsProperty3;

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	/**
	 * A goods line carries only memberMcode, while SgOccontractReDomain holds memberBcode and
	 * memberCode.
	 */
	@ColumnName("memberMcode")
	private String memberMcode;

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	/**
	 * The id is a String here, whereas ids such as RsSpecDomain.specId are Integer. Any parsing is
	 * left to callers.
	 */
	@ColumnName("contractGoodsId")
	private String contractGoodsId;

	public String getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(String contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

	@ColumnName("goodsProperty1")
	private String goodsProperty1;

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	@ColumnName("contractGoodsPefprice")
	private BigDecimal contractGoodsPefprice;

	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}
}
