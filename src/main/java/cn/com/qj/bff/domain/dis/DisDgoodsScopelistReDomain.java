/*
 * Declares only a serial UID over the scope-list entry fields.
 */
package cn.com.qj.bff.domain.dis;

import java.io.Serializable;

public class DisDgoodsScopelistReDomain extends DisDgoodsScopelistDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
