/*
 * Subclass of RsPropertiesDomain that adds nothing beyond a fixed serialization version.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

public class RsPropertiesReDomain extends RsPropertiesDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
