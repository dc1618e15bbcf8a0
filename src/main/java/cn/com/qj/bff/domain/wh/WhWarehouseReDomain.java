/*
 * Adds an area name and a warehouse phone to WhWarehouseDomain. Both are strings that stay null
 * until set and are not checked.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class WhWarehouseReDomain extends WhWarehouseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("areaName")
	private String areaName;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	@ColumnName("warehousePhone")
	private String warehousePhone;

	public String getWarehousePhone() {
		return warehousePhone;
	}

	public void setWarehousePhone(String warehousePhone) {
		this.warehousePhone = warehousePhone;
	}
}
