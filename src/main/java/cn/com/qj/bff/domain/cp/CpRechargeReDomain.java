/*
 * Adds nothing to CpRechargeDomain except its own serialVersionUID of 1.
 */
package cn.com.qj.bff.domain.cp;

import java.io.Serializable;

public class CpRechargeReDomain extends CpRechargeDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
