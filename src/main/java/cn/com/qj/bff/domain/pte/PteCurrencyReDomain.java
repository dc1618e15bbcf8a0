/*
 * Subclass of PteCurrencyDomain that adds nothing beyond its own serialVersionUID.
 */
package cn.com.qj.bff.domain.pte;

import java.io.Serializable;

public class PteCurrencyReDomain extends PteCurrencyDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
