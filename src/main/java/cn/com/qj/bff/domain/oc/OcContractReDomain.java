/*
 * Extends the order record with related data gathered alongside it: recharge records, account
 * info, points records, a user info bean, shipments and sublists, plus order-level quantity and
 * money totals. Every field starts null. Each setter keeps the caller's reference, and nothing
 * computes a total from the line data. OcContractAndPackageReDomain extends this type.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.util.List;
import java.io.Serializable;

/**
 * The serialVersionUID is declared at the bottom of the class. Its position does not matter to
 * Java, and the fixed value 1L means adding fields here does not alter the serialized identity.
 */
public class OcContractReDomain extends OcContractDomain implements Serializable {

	/**
	 * Recharge, account-info and points lists follow. Each is null until set, so callers must
	 * check for null before iterating.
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
	 * Unlike the neighbouring fields, this holds a single user info object rather than a list.
	 */
	@ColumnName("umUserinfoReDomainBean")
	private UmUserinfoReDomainBean umUserinfoReDomainBean;

	public UmUserinfoReDomainBean getUmUserinfoReDomainBean() {
		return umUserinfoReDomainBean;
	}

	public void setUmUserinfoReDomainBean(UmUserinfoReDomainBean umUserinfoReDomainBean) {
		this.umUserinfoReDomainBean = umUserinfoReDomainBean;
	}

	/**
	 * Shipment records for the order, stored as whatever list the caller supplies.
	 */
	@ColumnName("sgSendgoodsReDomainList")
	private List<SgSendgoodsReDomain> sgSendgoodsReDomainList;

	public List<SgSendgoodsReDomain> getSgSendgoodsReDomainList() {
		return sgSendgoodsReDomainList;
	}

	public void setSgSendgoodsReDomainList(List<SgSendgoodsReDomain> sgSendgoodsReDomainList) {
		this.sgSendgoodsReDomainList = sgSendgoodsReDomainList;
	}

	/**
	 * Order-level quantity totals sharing names with OcContractGoodsDomain. They are stored, not
	 * summed: if two lines have 2 and 3 shipped, goodsSendNumSum stays null unless a caller sets
	 * it to 5.
	 */
	@ColumnName("goodsNumSumBefore")
	private BigDecimal goodsNumSumBefore;

	public BigDecimal getGoodsNumSumBefore() {
		return goodsNumSumBefore;
	}

	public void setGoodsNumSumBefore(BigDecimal goodsNumSumBefore) {
		this.goodsNumSumBefore = goodsNumSumBefore;
	}

	@ColumnName("goodsSendNumSumNo")
	private BigDecimal goodsSendNumSumNo;

	public BigDecimal getGoodsSendNumSumNo() {
		return goodsSendNumSumNo;
	}

	public void setGoodsSendNumSumNo(BigDecimal goodsSendNumSumNo) {
		this.goodsSendNumSumNo = goodsSendNumSumNo;
	}

	@ColumnName("goodsSendNumSum")
	private BigDecimal goodsSendNumSum;

	public BigDecimal getGoodsSendNumSum() {
		return goodsSendNumSum;
	}

	public void setGoodsSendNumSum(BigDecimal goodsSendNumSum) {
		this.goodsSendNumSum = goodsSendNumSum;
	}

	@ColumnName("goodsNumSumNo")
	private BigDecimal goodsNumSumNo;

	public BigDecimal getGoodsNumSumNo() {
		return goodsNumSumNo;
	}

	public void setGoodsNumSumNo(BigDecimal goodsNumSumNo) {
		this.goodsNumSumNo = goodsNumSumNo;
	}

	/**
	 * Money values come in pairs: contractMoneyNo beside contractMoneys, and contractPmoneyNo
	 * beside contractPmoney. No relation between the members of each pair is enforced.
	 */
	@ColumnName("contractMoneyNo")
	private BigDecimal contractMoneyNo;

	public BigDecimal getContractMoneyNo() {
		return contractMoneyNo;
	}

	public void setContractMoneyNo(BigDecimal contractMoneyNo) {
		this.contractMoneyNo = contractMoneyNo;
	}

	@ColumnName("contractMoneys")
	private BigDecimal contractMoneys;

	public BigDecimal getContractMoneys() {
		return contractMoneys;
	}

	public void setContractMoneys(BigDecimal contractMoneys) {
		this.contractMoneys = contractMoneys;
	}

	@ColumnName("contractPmoneyNo")
	private BigDecimal contractPmoneyNo;

	public BigDecimal getContractPmoneyNo() {
		return contractPmoneyNo;
	}

	public void setContractPmoneyNo(BigDecimal contractPmoneyNo) {
		this.contractPmoneyNo = contractPmoneyNo;
	}

	@ColumnName("contractPmoney")
	private BigDecimal contractPmoney;

	public BigDecimal getContractPmoney() {
		return contractPmoney;
	}

	public void setContractPmoney(BigDecimal contractPmoney) {
		this.contractPmoney = contractPmoney;
	}

	/**
	 * Sublist entries typed as OcContractSublistReDomain, kept as the caller's list reference.
	 */
	@ColumnName("contractSublistReDomainList")
	private List<OcContractSublistReDomain> contractSublistReDomainList;

	public List<OcContractSublistReDomain> getContractSublistReDomainList() {
		return contractSublistReDomainList;
	}

	public void setContractSublistReDomainList(List<OcContractSublistReDomain> contractSublistReDomainList) {
		this.contractSublistReDomainList = contractSublistReDomainList;
	}

	/**
	 * depositNum and balanceNum are independent BigDecimals. Nothing here checks that they add up
	 * to any order total.
	 */
	@ColumnName("depositNum")
	private BigDecimal depositNum;

	public BigDecimal getDepositNum() {
		return depositNum;
	}

	public void setDepositNum(BigDecimal depositNum) {
		this.depositNum = depositNum;
	}

	@ColumnName("balanceNum")
	private BigDecimal balanceNum;

	public BigDecimal getBalanceNum() {
		return balanceNum;
	}

	public void setBalanceNum(BigDecimal balanceNum) {
		this.balanceNum = balanceNum;
	}

	/**
	 * Freight settings are held as one String whose format this class does not parse.
	 */
	@ColumnName("freightSettings")
	private String freightSettings;

	public String getFreightSettings() {
		return freightSettings;
	}

	public void setFreightSettings(String freightSettings) {
		this.freightSettings = freightSettings;
	}

	/**
	 * invUrl is stored as a plain String, with no format check.
	 */
	@ColumnName("invUrl")
	private String invUrl;

	public String getInvUrl() {
		return invUrl;
	}

	public void setInvUrl(String invUrl) {
		this.invUrl = invUrl;
	}

	private static final long serialVersionUID = 1L;
}
