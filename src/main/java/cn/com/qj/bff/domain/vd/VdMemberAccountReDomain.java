/*
 * Adds an Integer dataState to VdMemberAccountDomain; because it is a wrapper type, it stays null
 * until set.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class VdMemberAccountReDomain extends VdMemberAccountDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("dataState")
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
