/*
 * Carries only usercouponCode, a String that its setter stores and its getter returns as given.
 * Its spelling differs in case from userCouponCode in PmUserCouponDomain, so the accessor names
 * differ too.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class PmUserCouponsend extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("usercouponCode")
	private String usercouponCode;

	public String getUsercouponCode() {
		return usercouponCode;
	}

	public void setUsercouponCode(String usercouponCode) {
		this.usercouponCode = usercouponCode;
	}
}
