/*
 * Adds a packageMode string to SgSendgoodsLogDomain; placing serialVersionUID after the accessors
 * has no effect on serialization.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class SgSendgoodsLogReDomain extends SgSendgoodsLogDomain implements Serializable {

	@ColumnName("packageMode")
	private String packageMode;

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	private static final long serialVersionUID = 1L;
}
