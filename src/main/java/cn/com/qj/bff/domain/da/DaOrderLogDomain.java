/*
 * Base for the order-log holders; it declares only a serial UID, so subclasses add every field.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DaOrderLogDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
