/*
 * Subclass of PteExratelistDomain that adds nothing beyond its own serialVersionUID.
 */
package cn.com.qj.bff.domain.pte;

import java.io.Serializable;

public class PteExratelistReDomain extends PteExratelistDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
