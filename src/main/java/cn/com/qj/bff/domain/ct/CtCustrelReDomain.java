/*
 * Inherits every field of the customer-relation holder and adds only a serial UID.
 */
package cn.com.qj.bff.domain.ct;

import java.io.Serializable;

public class CtCustrelReDomain extends CtCustrelDomain implements Serializable {
	private static final long serialVersionUID = 1L;

}
