/*
 * Extends the empty SgOccontractDomain with a contract header and two child lists: goods lines as
 * SgOccontractGoodsDomain and SgOccontractSettlDomain entries. The header includes the bill code,
 * member codes, tenant, seven BigDecimal quantities and amounts, bill numbers, remarks, a supplier
 * name and a property string. Every field has a plain getter and setter. The lists are stored and
 * returned as the same references, so changes made through a returned list show in this object.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.util.List;

import java.io.Serializable;

public class SgOccontractReDomain extends SgOccontractDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The element type is the base SgOccontractGoodsDomain. Because Java generics are invariant, a
	 * List of SgOccontractGoodsReDomain cannot be passed directly and must first be copied into a
	 * List of SgOccontractGoodsDomain.
	 */
	@ColumnName("sgOccontractGoodsDomainList")
	private List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList;

	public List<SgOccontractGoodsDomain> getSgOccontractGoodsDomainList() {
		return sgOccontractGoodsDomainList;
	}

	public void setSgOccontractGoodsDomainList(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList) {
		this.sgOccontractGoodsDomainList = sgOccontractGoodsDomainList;
	}

	/**
	 * contractBlance is a String, not BigDecimal, so it must be parsed before any arithmetic. The
	 * same holds for contractSettlBlance on each SgOccontractSettlDomain.
	 */
	@ColumnName("contractBlance")
	private String contractBlance;

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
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

	/**
	 * Each goods line also holds a bill code. Nothing here keeps the header and line codes in
	 * step, so a caller that sets a new code here must update the lines too.
	 */
	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	@ColumnName("memberCode")
	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * goodsNum and goodsMoney are set independently and are not summed from the goods list. With
	 * lines whose goodsNum values are 2 and 3, the header shows whatever a caller stored, not 5.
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
	 * dataBnum and dataBmoney form a second quantity and amount pair next to goodsNum and
	 * goodsMoney. The class draws no relation between the two pairs.
	 */
	@ColumnName("dataBnum")
	private BigDecimal dataBnum;

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	@ColumnName("contractMoney")
	private BigDecimal contractMoney;

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	@ColumnName("goodsMoney")
	private BigDecimal goodsMoney;

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	@ColumnName("dataBmoney")
	private BigDecimal dataBmoney;

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	@ColumnName("goodsPmbillno")
	private String goodsPmbillno;

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	/**
	 * contractInmoney and contractPaygmoney are further independent amounts. All seven BigDecimal
	 * fields stay null until set, so callers must check for null before calling add or compareTo.
	 */
	@ColumnName("contractInmoney")
	private BigDecimal contractInmoney;

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	@ColumnName("contractPaygmoney")
	private BigDecimal contractPaygmoney;

	public BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}

	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}

	/**
	 * The same invariance applies here: only a List of SgOccontractSettlDomain can be set.
	 */
	@ColumnName("sgOccontractSettlDomainList")
	private List<SgOccontractSettlDomain> sgOccontractSettlDomainList;

	public List<SgOccontractSettlDomain> getSgOccontractSettlDomainList() {
		return sgOccontractSettlDomainList;
	}

	public void setSgOccontractSettlDomainList(List<SgOccontractSettlDomain> sgOccontractSettlDomainList) {
		this.sgOccontractSettlDomainList = sgOccontractSettlDomainList;
	}

	@ColumnName("contractRemark")
	private String contractRemark;

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	@ColumnName("goodsSupplierName")
	private String goodsSupplierName;

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	@ColumnName("packageRemark")
	private String packageRemark;

	public String getPackageRemark() {
		return packageRemark;
	}

	public void setPackageRemark(String packageRemark) {
		this.packageRemark = packageRemark;
	}

	/**
	 * goodsPbillno and goodsPmbillno are two separate strings with near-identical names, so check
	 * which one a caller means to use.
	 */
	@ColumnName("goodsPbillno")
	private String goodsPbillno;

	public String getGoodsPbillno() {
		return goodsPbillno;
	}

	public void setGoodsPbillno(String goodsPbillno) {
		this.goodsPbillno = goodsPbillno;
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
