/*
 * Carries a tenant code, a user code and a discount price for an order's user, each behind its own
 * getter and setter with no checks. Each field is declared next to its accessors rather than at
 * the top of the class.
 */
package cn.com.qj.bff.domain.ur;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class UrOrderUserDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("userCode")
	private String userCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * BigDecimal keeps the price exact; null means no price was set, not a price of zero.
	 */
	@ColumnName("discountPrice")
	private BigDecimal discountPrice;

	public BigDecimal getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(BigDecimal discountPrice) {
		this.discountPrice = discountPrice;
	}
}
