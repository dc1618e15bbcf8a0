package cn.com.qj.bff.domain.oc;

/** The channel SKU the refund reads: the goods centre's RsSkuReDomain. */
public class RsSkuReDomain extends cn.com.qj.bff.domain.rs.RsSkuReDomain {

	/**
	 * Adds no fields; it only re-exports the goods centre type under the oc package.
	 */
	private static final long serialVersionUID = 1L;
}
