/*
 * Extends SgSendgoodsDomain with further data: log entries, subclass goods lines, extra quantities
 * and amounts, warehouse, currency, remark, employee, area and road names, two dates, and lists of
 * recharge, account and points records from other domains. No field here shares a name with one in
 * SgSendgoodsDomain, so nothing is hidden. Each field is a plain getter/setter pair that starts
 * null. The inherited sgSendgoodsGoodsDomainList and sgSendgoodsGoodsReDomainList here are
 * separate lists: filling one leaves the other null, so a reader must know which one was set.
 */
package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;
import java.util.List;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {
	/**
	 * Despite its name, the list holds SgSendgoodsLogReDomain entries, so each entry also carries
	 * packageMode.
	 */
	@ColumnName("sgSendgoodsLogDomainList")
	private List<SgSendgoodsLogReDomain> sgSendgoodsLogDomainList;

	public List<SgSendgoodsLogReDomain> getSgSendgoodsLogDomainList() {
		return sgSendgoodsLogDomainList;
	}

	public void setSgSendgoodsLogDomainList(List<SgSendgoodsLogReDomain> sgSendgoodsLogDomainList) {
		this.sgSendgoodsLogDomainList = sgSendgoodsLogDomainList;
	}

	/**
	 * Separate from the inherited sgSendgoodsGoodsDomainList; the setter keeps the caller's list
	 * itself, not a copy.
	 */
	@ColumnName("sgSendgoodsGoodsReDomainList")
	private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList;

	public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomainList() {
		return sgSendgoodsGoodsReDomainList;
	}

	public void setSgSendgoodsGoodsReDomainList(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList) {
		this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
	}

	/**
	 * dataBnum and contractSendnum are stored as given; nothing sums the goods lines into them.
	 */
	@ColumnName("dataBnum")
	private BigDecimal dataBnum;

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	@ColumnName("contractSendnum")
	private BigDecimal contractSendnum;

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	/**
	 * The same names exist on each SgSendgoodsGoodsDomain line, but these record-level values are
	 * not totals computed from the lines; they hold whatever the caller sets.
	 */
	@ColumnName("contractOremoney")
	private BigDecimal contractOremoney;

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}

	@ColumnName("contractSendnumMoney")
	private BigDecimal contractSendnumMoney;

	public BigDecimal getContractSendnumMoney() {
		return contractSendnumMoney;
	}

	public void setContractSendnumMoney(BigDecimal contractSendnumMoney) {
		this.contractSendnumMoney = contractSendnumMoney;
	}

	@ColumnName("userQuality")
	private String userQuality;

	public String getUserQuality() {
		return userQuality;
	}

	public void setUserQuality(String userQuality) {
		this.userQuality = userQuality;
	}

	@ColumnName("areaName")
	private String areaName;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	@ColumnName("custrelCode")
	private String custrelCode;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	/**
	 * Declared in the middle of the class; its position has no effect on serialization.
	 */
	private static final long serialVersionUID = 1L;

	@ColumnName("warehouseCode")
	private String warehouseCode;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	/**
	 * pricesetCurrency and pricesetCurrency1 are independent strings; setting one leaves the other
	 * unchanged.
	 */
	@ColumnName("pricesetCurrency")
	private String pricesetCurrency;

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	@ColumnName("sendgoodsRemark")
	private String sendgoodsRemark;

	public String getSendgoodsRemark() {
		return sendgoodsRemark;
	}

	public void setSendgoodsRemark(String sendgoodsRemark) {
		this.sendgoodsRemark = sendgoodsRemark;
	}

	@ColumnName("employeeName")
	private String employeeName;

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	/**
	 * crpUrechargeReDomainList, vdFaccountInfoList and rebUpointsReDomainList each store the
	 * caller's list by reference and return it unchanged, so edits made through a getter reach
	 * this object.
	 */
	@ColumnName("crpUrechargeReDomainList")
	private List<CrpUrechargeReDomain> crpUrechargeReDomainList;

	public List<CrpUrechargeReDomain> getCrpUrechargeReDomainList() {
		return crpUrechargeReDomainList;
	}

	public void setCrpUrechargeReDomainList(List<CrpUrechargeReDomain> crpUrechargeReDomainList) {
		this.crpUrechargeReDomainList = crpUrechargeReDomainList;
	}

	@ColumnName("vdFaccountInfoList")
	private List<VdFaccountInfo> vdFaccountInfoList;

	public List<VdFaccountInfo> getVdFaccountInfoList() {
		return vdFaccountInfoList;
	}

	public void setVdFaccountInfoList(List<VdFaccountInfo> vdFaccountInfoList) {
		this.vdFaccountInfoList = vdFaccountInfoList;
	}

	@ColumnName("rebUpointsReDomainList")
	private List<RebUpointsReDomain> rebUpointsReDomainList;

	public List<RebUpointsReDomain> getRebUpointsReDomainList() {
		return rebUpointsReDomainList;
	}

	public void setRebUpointsReDomainList(List<RebUpointsReDomain> rebUpointsReDomainList) {
		this.rebUpointsReDomainList = rebUpointsReDomainList;
	}

	/**
	 * Independent of the inherited goodsMoney; to test them for equal value use compareTo, since
	 * equals reports 5.0 and 5.00 as different.
	 */
	@ColumnName("contractMoney")
	private BigDecimal contractMoney;

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	@ColumnName("roadName")
	private String roadName;

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	/**
	 * Held as given, with no link to contractMoney or goodsMoney.
	 */
	@ColumnName("contractInvamt")
	private BigDecimal contractInvamt;

	public BigDecimal getContractInvamt() {
		return contractInvamt;
	}

	public void setContractInvamt(BigDecimal contractInvamt) {
		this.contractInvamt = contractInvamt;
	}

	/**
	 * BigDecimal, while the inherited goodsWeight is a String, so comparing the two means parsing
	 * goodsWeight first.
	 */
	@ColumnName("dataBweight")
	private BigDecimal dataBweight;

	public BigDecimal getDataBweight() {
		return dataBweight;
	}

	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}

	/**
	 * gmtCreate and sendgoodsGddate return the stored Date objects themselves; Date is mutable, so
	 * changing a returned value changes this record.
	 */
	@ColumnName("gmtCreate")
	private Date gmtCreate;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	@ColumnName("sendgoodsGddate")
	private Date sendgoodsGddate;

	public Date getSendgoodsGddate() {
		return sendgoodsGddate;
	}

	public void setSendgoodsGddate(Date sendgoodsGddate) {
		this.sendgoodsGddate = sendgoodsGddate;
	}

	/**
	 * A free string with no allowed values defined here.
	 */
	@ColumnName("tranType")
	private String tranType;

	public String getTranType() {
		return tranType;
	}

	public void setTranType(String tranType) {
		this.tranType = tranType;
	}

	@ColumnName("pricesetCurrency1")
	private String pricesetCurrency1;

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	/**
	 * A plain string; the class neither checks nor uses it.
	 */
	@ColumnName("appmanageIcode")
	private String appmanageIcode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
