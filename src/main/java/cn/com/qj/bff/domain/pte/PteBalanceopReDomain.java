/*
 * Adds nothing to PteBalanceopDomain; all fields and accessors are inherited unchanged.
 */
package cn.com.qj.bff.domain.pte;

import java.io.Serializable;

public class PteBalanceopReDomain extends PteBalanceopDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
