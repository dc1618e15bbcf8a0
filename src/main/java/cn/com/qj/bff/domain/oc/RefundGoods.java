/*
 * Describes one returned item as a refund code, a SKU barcode, a returned quantity and a tenant
 * code, each a plain field with getter and setter.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class RefundGoods extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("refundCode")
	private String refundCode;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	/**
	 * skuBarcode has the same name and type as the field on OcShoppingGoodsDomain.
	 */
	@ColumnName("skuBarcode")
	private String skuBarcode;

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	/**
	 * refundGoodsNum is a BigDecimal stored as given; nothing here checks it against a purchased
	 * quantity or rejects zero or negative values.
	 */
	@ColumnName("refundGoodsNum")
	private BigDecimal refundGoodsNum;

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
