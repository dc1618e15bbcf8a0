/*
 * Subclass of SgOccontractGoodsDomain with no added fields, only its own serialization version
 * number.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

public class SgOccontractGoodsReDomain extends SgOccontractGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
