/*
 * Adds nothing to CrpUrechargeDomain except its own serialVersionUID of 1.
 */
package cn.com.qj.bff.domain.crp;

import java.io.Serializable;

public class CrpUrechargeReDomain extends CrpUrechargeDomain implements Serializable {
    private static final long serialVersionUID = 1L;

}
