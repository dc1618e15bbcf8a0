/*
 * Subclass of GtGiftDomain that adds no state; it only pins its own serialVersionUID to 1.
 */
package cn.com.qj.bff.domain.gt;

import java.io.Serializable;

public class GtGiftReDomain extends GtGiftDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
