/*
 * Collects the inputs for building an order. These are contract settings held as strings, receipt
 * contact details, channel and area codes, and lists selecting cart lines, SKUs, gifts, packages
 * and settlement entries. Each list is stored and returned as the same reference without copying,
 * and every field stays null until set. PackageDomain repeats shoppingGoodsIdList, skuIdList and
 * packageMode for each package in packageList; nothing here reconciles the order-level and
 * package-level values.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OrderDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * contractType, contractTypepro and contractPmode are Strings, and no allowed set of values is
	 * enforced here.
	 */
	@ColumnName("contractType")
	private String contractType;

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	@ColumnName("packageList")
	private List<PackageDomain> packageList;

	public List<PackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<PackageDomain> packageList) {
		this.packageList = packageList;
	}

	/**
	 * giftSkuIdList and skuIdList share the SkuDomain element type but are separate lists; a SKU
	 * placed in one does not appear in the other.
	 */
	@ColumnName("giftSkuIdList")
	private List<SkuDomain> giftSkuIdList;

	public List<SkuDomain> getGiftSkuIdList() {
		return giftSkuIdList;
	}

	public void setGiftSkuIdList(List<SkuDomain> giftSkuIdList) {
		this.giftSkuIdList = giftSkuIdList;
	}

	@ColumnName("packageMode")
	private String packageMode;

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	/**
	 * Its elements have the same Integer type as OcShoppingGoodsDomain's shoppingGoodsId; a List
	 * keeps duplicates, so the same id can appear twice.
	 */
	@ColumnName("shoppingGoodsIdList")
	private List<Integer> shoppingGoodsIdList;

	public List<Integer> getShoppingGoodsIdList() {
		return shoppingGoodsIdList;
	}

	public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
		this.shoppingGoodsIdList = shoppingGoodsIdList;
	}

	@ColumnName("skuIdList")
	private List<SkuDomain> skuIdList;

	public List<SkuDomain> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<SkuDomain> skuIdList) {
		this.skuIdList = skuIdList;
	}

	/**
	 * pmChannelCode is separate from channelCode; setting one does not change the other.
	 */
	@ColumnName("pmChannelCode")
	private String pmChannelCode;

	public String getPmChannelCode() {
		return pmChannelCode;
	}

	public void setPmChannelCode(String pmChannelCode) {
		this.pmChannelCode = pmChannelCode;
	}

	/**
	 * contractInvoice, contractBlance and contractInmoney are all Strings, so no numeric parsing
	 * or range check happens on them here.
	 */
	@ColumnName("contractInvoice")
	private String contractInvoice;

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	@ColumnName("contractBlance")
	private String contractBlance;

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	@ColumnName("contractPmode")
	private String contractPmode;

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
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
	 * goodsReceiptMem, goodsReceiptPhone and goodsReceiptArrdess are stored as plain text without
	 * any format check.
	 */
	@ColumnName("goodsReceiptMem")
	private String goodsReceiptMem;

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	@ColumnName("goodsReceiptPhone")
	private String goodsReceiptPhone;

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	@ColumnName("contractTypepro")
	private String contractTypepro;

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	@ColumnName("contractInmoney")
	private String contractInmoney;

	public String getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(String contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	@ColumnName("channelName")
	private String channelName;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	@ColumnName("areaCode")
	private String areaCode;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * Settlement entries are held by reference like the other lists, so changes to the returned
	 * list show up in this order.
	 */
	@ColumnName("ocContractSettlList")
	private List<OcContractSettlDomain> ocContractSettlList;

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	@ColumnName("contractRemark")
	private String contractRemark;

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	@ColumnName("goodsReceiptArrdess")
	private String goodsReceiptArrdess;

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	@ColumnName("goodsSupplierCode")
	private String goodsSupplierCode;

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	@ColumnName("goodsPmbillno")
	private String goodsPmbillno;

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}
}
