/*
 * A BaseDomain subtype with no fields of its own; WhStoreSkuReDomain builds on it.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhStoreSkuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
