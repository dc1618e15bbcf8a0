/*
 * Adds nothing but a serial UID; all bill fields come from the parent.
 */
package cn.com.qj.bff.domain.da;

import java.io.Serializable;

public class DaOrderTotalReDomain extends DaOrderTotalDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
