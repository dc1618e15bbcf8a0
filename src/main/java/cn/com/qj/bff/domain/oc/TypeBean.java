/*
 * Groups eleven String settings, each labelled by @ColumnName with the same text as its field
 * name. No field is typed as a number or a boolean, so every value is kept as text and any parsing
 * falls to the reader. Each getter returns exactly what its setter stored, or null until it is
 * set.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class TypeBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("freight")
	private String freight;

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	@ColumnName("pmpay")
	private String pmpay;

	public String getPmpay() {
		return pmpay;
	}

	public void setPmpay(String pmpay) {
		this.pmpay = pmpay;
	}

	@ColumnName("org")
	private String org;

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	@ColumnName("system")
	private String system;

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	@ColumnName("orgemp")
	private String orgemp;

	public String getOrgemp() {
		return orgemp;
	}

	public void setOrgemp(String orgemp) {
		this.orgemp = orgemp;
	}

	/**
	 * saleminnum is text like the rest of the fields, so a value such as "10" has to be parsed
	 * before any numeric comparison. Compared as strings, "10" sorts before "9".
	 */
	@ColumnName("saleminnum")
	private String saleminnum;

	public String getSaleminnum() {
		return saleminnum;
	}

	public void setSaleminnum(String saleminnum) {
		this.saleminnum = saleminnum;
	}

	@ColumnName("quasku")
	private String quasku;

	public String getQuasku() {
		return quasku;
	}

	public void setQuasku(String quasku) {
		this.quasku = quasku;
	}

	@ColumnName("intpay")
	private String intpay;

	public String getIntpay() {
		return intpay;
	}

	public void setIntpay(String intpay) {
		this.intpay = intpay;
	}

	@ColumnName("blance")
	private String blance;

	public String getBlance() {
		return blance;
	}

	public void setBlance(String blance) {
		this.blance = blance;
	}

	@ColumnName("pmode")
	private String pmode;

	public String getPmode() {
		return pmode;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}

	/**
	 * checkGoods is a String, not a boolean, so testing it against a flag value is left to
	 * callers. A null value means it was never set.
	 */
	@ColumnName("checkGoods")
	private String checkGoods;

	public String getCheckGoods() {
		return checkGoods;
	}

	public void setCheckGoods(String checkGoods) {
		this.checkGoods = checkGoods;
	}
}
