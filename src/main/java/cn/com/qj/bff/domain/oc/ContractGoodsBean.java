/*
 * Groups six values about goods on an order: tenant code, order bill code, a type, SKU barcode, a
 * member G name and a goods quantity, each labelled with a ColumnName equal to its field name.
 * Each field sits beside its accessors, which pass values through unchanged.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and adding or
 * removing a field changes it.
 */
public class ContractGoodsBean extends BaseDomain implements Serializable {

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	@ColumnName("type")
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@ColumnName("skuBarcode")
	private String skuBarcode;

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	@ColumnName("memberGname")
	private String memberGname;

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	/**
	 * A BigDecimal quantity, so fractional amounts such as 1.5 fit; compare with compareTo, since
	 * equals treats 2.0 and 2.00 as different.
	 */
	@ColumnName("goodsCamount")
	private BigDecimal goodsCamount;

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}
}
