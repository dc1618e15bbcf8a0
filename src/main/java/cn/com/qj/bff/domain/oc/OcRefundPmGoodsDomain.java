/*
 * Holds a single BigDecimal, refundPmgoodsRepmoney, and is the element type of
 * OcRefundGoodsDomain's nested list. The value starts null and is stored exactly as set, with no
 * rounding or change of scale.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcRefundPmGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("refundPmgoodsRepmoney")
	private BigDecimal refundPmgoodsRepmoney;

	public BigDecimal getRefundPmgoodsRepmoney() {
		return refundPmgoodsRepmoney;
	}

	public void setRefundPmgoodsRepmoney(BigDecimal refundPmgoodsRepmoney) {
		this.refundPmgoodsRepmoney = refundPmgoodsRepmoney;
	}
}
