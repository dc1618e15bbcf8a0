/*
 * Groups the GoodsDomain lines for one member (memberBcode) and tenant, together with a quota flag
 * for the whole group. The bean does no work itself; the list and the flag are set and read
 * through plain accessors.
 */
package cn.com.qj.bff.domain.st;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class SalequotaGoods extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("memberBcode")
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	/**
	 * This flag is a boxed Boolean, so an unset flag reads as null, and a caller that unboxes it
	 * without a check would throw.
	 */
	@ColumnName("quotaflag")
	private Boolean quotaflag;

	public Boolean getQuotaflag() {
		return quotaflag;
	}

	public void setQuotaflag(Boolean quotaflag) {
		this.quotaflag = quotaflag;
	}

	@ColumnName("goodsDomainList")
	private List<GoodsDomain> goodsDomainList;

	public List<GoodsDomain> getGoodsDomainList() {
		return goodsDomainList;
	}

	public void setGoodsDomainList(List<GoodsDomain> goodsDomainList) {
		this.goodsDomainList = goodsDomainList;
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
