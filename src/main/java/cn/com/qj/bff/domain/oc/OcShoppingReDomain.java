package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import java.io.Serializable;

public class OcShoppingReDomain extends OcShoppingDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("shoppingCode")
	private String shoppingCode;

	public String getShoppingCode() {
		return shoppingCode;
	}

	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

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

	@ColumnName("channelCode")
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	@ColumnName("depositTotal")
	private BigDecimal depositTotal;

	public BigDecimal getDepositTotal() {
		return depositTotal;
	}

	public void setDepositTotal(BigDecimal depositTotal) {
		this.depositTotal = depositTotal;
	}

	@ColumnName("memberBcode")
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("goodsPmoney")
	private BigDecimal goodsPmoney;

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	@ColumnName("upmMap")
	private Map<String,Object> upmMap;

	public Map<String,Object> getUpmMap() {
		return upmMap;
	}

	public void setUpmMap(Map<String,Object> upmMap) {
		this.upmMap = upmMap;
	}
}
