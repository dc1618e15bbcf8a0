/*
 * Adds nothing to WlFreightExpDomain except its own serialVersionUID.
 */
package cn.com.qj.bff.domain.wl;

import java.io.Serializable;

public class WlFreightExpReDomain extends WlFreightExpDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
