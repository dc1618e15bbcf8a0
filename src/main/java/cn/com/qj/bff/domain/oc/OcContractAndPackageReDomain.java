package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/** An order as listed with its packages (oc.contract.queryContractAndPackagePage). */
public class OcContractAndPackageReDomain extends OcContractReDomain implements Serializable {

	/**
	 * Changing this value makes instances serialized under 1L fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
}
