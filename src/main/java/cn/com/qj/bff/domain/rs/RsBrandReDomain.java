/*
 * Subclass of RsBrandDomain that adds nothing beyond its own serialVersionUID.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

public class RsBrandReDomain extends RsBrandDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
