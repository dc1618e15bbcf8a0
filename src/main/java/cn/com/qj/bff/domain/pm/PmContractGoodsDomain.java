/*
 * Describes one contract goods entry: a goods type, a SKU code, a contract bill code, a BigDecimal
 * price and money, and the OcContractPmGoodsDomain entries attached to it. PmInfoBean holds a list
 * of these, so the nesting runs from PmInfoBean to this class to OcContractPmGoodsDomain.
 */
package cn.com.qj.bff.domain.pm;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class PmContractGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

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

	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * Price and money are both stored as given, and this class has no quantity field. A money of
	 * 30.00 at a price of 10.00 is therefore not checked against anything here.
	 */
	@ColumnName("contractGoodsPrice")
	private BigDecimal contractGoodsPrice;

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	@ColumnName("contractGoodsMoney")
	private BigDecimal contractGoodsMoney;

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	/**
	 * The list may be null or empty, and readers have to tell the two apart. The setter keeps the
	 * given list itself.
	 */
	@ColumnName("ocContractPmGoodsDomainList")
	private List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList;

	public List<OcContractPmGoodsDomain> getOcContractPmGoodsDomainList() {
		return ocContractPmGoodsDomainList;
	}

	public void setOcContractPmGoodsDomainList(List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList) {
		this.ocContractPmGoodsDomainList = ocContractPmGoodsDomainList;
	}
}
