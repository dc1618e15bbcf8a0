/*
 * Holds only a warehouse code. WarehouseUtil builds that code as the user code, a dash, then the
 * goods type: user "U1" with type "2" gives "U1-2".
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhUserwhDomain extends BaseDomain implements Serializable {

	@ColumnName("warehouseCode")
	private String warehouseCode;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}
}
