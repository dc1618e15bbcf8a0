/*
 * Subclass of InfInfuencerDomain with no added fields, only its own serialVersionUID of 1.
 */
package cn.com.qj.bff.domain.inf;

import java.io.Serializable;

public class InfInfuencerReDomain extends InfInfuencerDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
