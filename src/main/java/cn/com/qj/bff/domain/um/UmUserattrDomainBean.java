/*
 * Holds only a userCode, which is set and read as given.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the shape of the class.
 */
public class UmUserattrDomainBean extends BaseDomain implements Serializable {

	@ColumnName("userCode")
	private String userCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
