/*
 * Subclass of MpMpriceDomain adding nothing but its own serialVersionUID.
 */
package cn.com.qj.bff.domain.mpr;

import java.io.Serializable;

public class MpMpriceReDomain extends MpMpriceDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
