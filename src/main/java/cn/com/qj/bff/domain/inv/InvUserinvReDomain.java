/*
 * Subclass of InvUserinvDomain that adds nothing beyond its serialVersionUID.
 */
package cn.com.qj.bff.domain.inv;

import java.io.Serializable;

public class InvUserinvReDomain extends InvUserinvDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
