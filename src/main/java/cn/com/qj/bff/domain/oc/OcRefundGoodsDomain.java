package cn.com.qj.bff.domain.oc;

import java.util.Date;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcRefundGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("contractGoodsCode")
	private String contractGoodsCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	@ColumnName("refundGoodsNum")
	private BigDecimal refundGoodsNum;

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	@ColumnName("ocRefundPmGoodsDomainList")
	private List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList;

	public List<OcRefundPmGoodsDomain> getOcRefundPmGoodsDomainList() {
		return ocRefundPmGoodsDomainList;
	}

	public void setOcRefundPmGoodsDomainList(List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList) {
		this.ocRefundPmGoodsDomainList = ocRefundPmGoodsDomainList;
	}

	@ColumnName("refundGoodsPrice")
	private BigDecimal refundGoodsPrice;

	public BigDecimal getRefundGoodsPrice() {
		return refundGoodsPrice;
	}

	public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
		this.refundGoodsPrice = refundGoodsPrice;
	}

	@ColumnName("goodsCamount")
	private BigDecimal goodsCamount;

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	@ColumnName("pricesetNprice")
	private BigDecimal pricesetNprice;

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	@ColumnName("contractGoodsSendnum1")
	private BigDecimal contractGoodsSendnum1;

	public BigDecimal getContractGoodsSendnum1() {
		return contractGoodsSendnum1;
	}

	public void setContractGoodsSendnum1(BigDecimal contractGoodsSendnum1) {
		this.contractGoodsSendnum1 = contractGoodsSendnum1;
	}

	@ColumnName("refundGoodsNum1")
	private BigDecimal refundGoodsNum1;

	public BigDecimal getRefundGoodsNum1() {
		return refundGoodsNum1;
	}

	public void setRefundGoodsNum1(BigDecimal refundGoodsNum1) {
		this.refundGoodsNum1 = refundGoodsNum1;
	}

	@ColumnName("goodsNo")
	private String goodsNo;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	@ColumnName("goodsRemark")
	private String goodsRemark;

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	@ColumnName("refundGoodsAmt")
	private BigDecimal refundGoodsAmt;

	public BigDecimal getRefundGoodsAmt() {
		return refundGoodsAmt;
	}

	public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
		this.refundGoodsAmt = refundGoodsAmt;
	}

	@ColumnName("mschannelCode")
	private String mschannelCode;

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	@ColumnName("dataState")
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	@ColumnName("goodsName")
	private String goodsName;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	@ColumnName("partsnameNumunit")
	private String partsnameNumunit;

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	@ColumnName("contractGoodsPrice")
	private BigDecimal contractGoodsPrice;

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	@ColumnName("goodsAhnum")
	private BigDecimal goodsAhnum;

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	@ColumnName("contractGoodsMoney")
	private BigDecimal contractGoodsMoney;

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	@ColumnName("goodsAhweight")
	private BigDecimal goodsAhweight;

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	@ColumnName("productareaName")
	private String productareaName;

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	@ColumnName("goodsDay")
	private Date goodsDay;

	public Date getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
	}

	@ColumnName("goodsDayinfo")
	private String goodsDayinfo;

	public String getGoodsDayinfo() {
		return goodsDayinfo;
	}

	public void setGoodsDayinfo(String goodsDayinfo) {
		this.goodsDayinfo = goodsDayinfo;
	}

	@ColumnName("goodsContract")
	private String goodsContract;

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	@ColumnName("goodsProperty4")
	private String goodsProperty4;

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	@ColumnName("goodsProperty5")
	private String goodsProperty5;

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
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

	@ColumnName("goodsPro")
	private String goodsPro;

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	@ColumnName("refundCode")
	private String refundCode;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	@ColumnName("refundGoodsCode")
	private String refundGoodsCode;

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	@ColumnName("refundGoodsId")
	private Integer refundGoodsId;

	public Integer getRefundGoodsId() {
		return refundGoodsId;
	}

	public void setRefundGoodsId(Integer refundGoodsId) {
		this.refundGoodsId = refundGoodsId;
	}

	@ColumnName("skuBarcode")
	private String skuBarcode;

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	@ColumnName("refundGoodsEmail")
	private String refundGoodsEmail;

	public String getRefundGoodsEmail() {
		return refundGoodsEmail;
	}

	public void setRefundGoodsEmail(String refundGoodsEmail) {
		this.refundGoodsEmail = refundGoodsEmail;
	}

	@ColumnName("goodsCweight")
	private BigDecimal goodsCweight;

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	@ColumnName("skuNo")
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	@ColumnName("skuShowno")
	private String skuShowno;

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	@ColumnName("goodsShowno")
	private String goodsShowno;

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	@ColumnName("refundGoodsWeight")
	private BigDecimal refundGoodsWeight;

	public BigDecimal getRefundGoodsWeight() {
		return refundGoodsWeight;
	}

	public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
		this.refundGoodsWeight = refundGoodsWeight;
	}

	@ColumnName("refundGoodsType")
	private String refundGoodsType;

	public String getRefundGoodsType() {
		return refundGoodsType;
	}

	public void setRefundGoodsType(String refundGoodsType) {
		this.refundGoodsType = refundGoodsType;
	}

	@ColumnName("refundGoodsOldcode")
	private String refundGoodsOldcode;

	public String getRefundGoodsOldcode() {
		return refundGoodsOldcode;
	}

	public void setRefundGoodsOldcode(String refundGoodsOldcode) {
		this.refundGoodsOldcode = refundGoodsOldcode;
	}

	@ColumnName("warehouseName")
	private String warehouseName;

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
