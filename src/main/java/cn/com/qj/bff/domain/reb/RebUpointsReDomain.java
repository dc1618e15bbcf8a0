/*
 * Serializable holder for a single BigDecimal upointsNum value. Its getter and setter pass the
 * value through unchanged, so a null stays null.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class RebUpointsReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("upointsNum")
	private BigDecimal upointsNum;

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}
}
