/*
 * Links an employeeCode to a departCode and a positionName. These three Strings are each labelled
 * with their own field name. The class has none of the id, state or tenant fields that the other
 * org records carry.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OrgDepartempReDomain extends BaseDomain implements Serializable {

	@ColumnName("positionName")
	private String positionName;

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	@ColumnName("departCode")
	private String departCode;

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	@ColumnName("employeeCode")
	private String employeeCode;

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
}
