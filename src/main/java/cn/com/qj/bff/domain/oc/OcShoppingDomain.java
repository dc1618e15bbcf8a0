/*
 * Describes one shopping record with tenant and member codes and names, a user name, the contract
 * mode, price-set values, area and origin, contract references, a list of OcShoppingpackgeDomain
 * entries, BigDecimal totals and an Integer id. Each member is a plain get/set pair with no
 * validation or computation. Every @ColumnName tag repeats its field name except the id, whose tag
 * is "id".
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcShoppingDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * memberBcode/memberBname, memberCcode/memberCname and memberGcode/memberGname are three
	 * separate code and name pairs. Each setter touches one field, so a code and its name can
	 * disagree unless both are set.
	 */
	@ColumnName("memberBcode")
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	@ColumnName("shoppingCode")
	private String shoppingCode;

	public String getShoppingCode() {
		return shoppingCode;
	}

	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

	@ColumnName("memberBname")
	private String memberBname;

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	@ColumnName("userName")
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@ColumnName("contractPmode")
	private String contractPmode;

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	/**
	 * Held by reference and null until set: the getter returns the stored List itself, so changes
	 * made through it alter this record. An empty list and an unset one are different states.
	 */
	@ColumnName("shoppingpackageList")
	private List<OcShoppingpackgeDomain> shoppingpackageList;

	public List<OcShoppingpackgeDomain> getShoppingpackageList() {
		return shoppingpackageList;
	}

	public void setShoppingpackageList(List<OcShoppingpackgeDomain> shoppingpackageList) {
		this.shoppingpackageList = shoppingpackageList;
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
	 * Nothing here sums the package list into shoppingCamount or shoppingCweight. Adding a package
	 * leaves both at whatever was last set, which is null by default.
	 */
	@ColumnName("shoppingCamount")
	private BigDecimal shoppingCamount;

	public BigDecimal getShoppingCamount() {
		return shoppingCamount;
	}

	public void setShoppingCamount(BigDecimal shoppingCamount) {
		this.shoppingCamount = shoppingCamount;
	}

	@ColumnName("shoppingCweight")
	private BigDecimal shoppingCweight;

	public BigDecimal getShoppingCweight() {
		return shoppingCweight;
	}

	public void setShoppingCweight(BigDecimal shoppingCweight) {
		this.shoppingCweight = shoppingCweight;
	}

	@ColumnName("areaCode")
	private String areaCode;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	@ColumnName("goodsMoney")
	private BigDecimal goodsMoney;

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	/**
	 * pricesetRefrice is a BigDecimal and pricesetType is a string; no code here applies either
	 * one to the other or to goodsMoney.
	 */
	@ColumnName("pricesetRefrice")
	private BigDecimal pricesetRefrice;

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	@ColumnName("pricesetType")
	private String pricesetType;

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	@ColumnName("memberCcode")
	private String memberCcode;

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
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

	@ColumnName("goodsOrigin")
	private String goodsOrigin;

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	/**
	 * contractNbillcode and contractProperty are free strings; no format is checked and neither is
	 * derived from the other fields.
	 */
	@ColumnName("contractNbillcode")
	private String contractNbillcode;

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	@ColumnName("contractProperty")
	private String contractProperty;

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}

	/**
	 * The tag is "id" while the field and its accessors use shoppingId, so code that maps by the
	 * tag sees id while Java callers use getShoppingId and setShoppingId. Renaming the field does
	 * not change the tag, and as an Integer the value is null until set.
	 */
	@ColumnName("id")
	private Integer shoppingId;

	public Integer getShoppingId() {
		return shoppingId;
	}

	public void setShoppingId(Integer shoppingId) {
		this.shoppingId = shoppingId;
	}
}
