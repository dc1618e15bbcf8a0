/*
 * Carries a tenant code, an order goods code and a contractGoodsSendnum amount, each labelled with
 * a ColumnName equal to its field name; accessors store and return values unchanged.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so one is computed from the class shape and changes with its
 * fields.
 */
public class GoodsSendNumBean extends BaseDomain implements Serializable {

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("contractGoodsCode")
	private String contractGoodsCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	/**
	 * BigDecimal, so it stays null until set and holds fractional amounts exactly.
	 */
	@ColumnName("contractGoodsSendnum")
	private BigDecimal contractGoodsSendnum;

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}
}
