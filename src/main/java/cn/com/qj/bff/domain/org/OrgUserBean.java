/*
 * Bundles three String codes, memberBcode, custrelCode and companyCode, each labelled by its own
 * field name and null until set. The name companyCode matches the field in OrgCompanyDomain and
 * OrgEmployeeDomain, though nothing here links them.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OrgUserBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("memberBcode")
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	@ColumnName("custrelCode")
	private String custrelCode;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	@ColumnName("companyCode")
	private String companyCode;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
}
