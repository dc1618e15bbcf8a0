/*
 * Adds nothing to PmUserOrderDomain; every field and accessor is inherited unchanged.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmUserOrderReDomain extends PmUserOrderDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
