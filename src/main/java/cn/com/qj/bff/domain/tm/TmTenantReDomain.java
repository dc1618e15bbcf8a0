/*
 * Adds nothing to TmTenantDomain except its own type and serialVersionUID.
 */
package cn.com.qj.bff.domain.tm;

import java.io.Serializable;

public class TmTenantReDomain extends TmTenantDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
