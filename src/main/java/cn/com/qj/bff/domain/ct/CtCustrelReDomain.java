package cn.com.qj.bff.domain.ct;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class CtCustrelReDomain extends CtCustrelDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	@ColumnName("custrelCode")
	private String custrelCode;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}
}
