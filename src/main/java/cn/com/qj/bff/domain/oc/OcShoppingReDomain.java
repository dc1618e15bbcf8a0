/*
 * Extends OcShoppingDomain with a channel code, two BigDecimal money values and a string-keyed
 * map, each stored as a plain field with getter and setter and no checks.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import java.io.Serializable;

public class OcShoppingReDomain extends OcShoppingDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("channelCode")
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * depositTotal and goodsPmoney share names and types with fields on OcShoppingpackgeDomain;
	 * the copies are independent and nothing here moves values between them.
	 */
	@ColumnName("depositTotal")
	private BigDecimal depositTotal;

	public BigDecimal getDepositTotal() {
		return depositTotal;
	}

	public void setDepositTotal(BigDecimal depositTotal) {
		this.depositTotal = depositTotal;
	}

	@ColumnName("goodsPmoney")
	private BigDecimal goodsPmoney;

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	/**
	 * The setter keeps the caller's map reference and the getter hands back that same map, so
	 * changes made on either side show up here; values are typed Object and need casts when read.
	 */
	@ColumnName("upmMap")
	private Map<String,Object> upmMap;

	public Map<String,Object> getUpmMap() {
		return upmMap;
	}

	public void setUpmMap(Map<String,Object> upmMap) {
		this.upmMap = upmMap;
	}
}
