/*
 * Adds an orderAmount to VdFaccountOuterDtDomain, held as a BigDecimal so amounts stay exact; it
 * is null until set, not zero.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

public class VdFaccountOuterDtReDomain extends VdFaccountOuterDtDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("orderAmount")
	private BigDecimal orderAmount;

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
}
