/*
 * Adds one field, cflowPprocessCode, to the otherwise empty SgCflowPprocessDomain, so this
 * subclass and not its parent carries that code. The ColumnName label equals the field name.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class SgCflowPprocessReDomain extends SgCflowPprocessDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("cflowPprocessCode")
	private String cflowPprocessCode;

	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}
}
