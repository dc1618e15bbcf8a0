/*
 * Adds nothing to UmUserinfoQuaDomain and serves as the element type of UmUserinfoDomainBean's
 * qualification list.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain implements Serializable {	private static final long serialVersionUID = 1L;

}
