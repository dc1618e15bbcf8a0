/*
 * Subclass of RsGoodsRtagDomain that adds nothing beyond a fixed serialization version.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

public class RsGoodsRtagReDomain extends RsGoodsRtagDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
