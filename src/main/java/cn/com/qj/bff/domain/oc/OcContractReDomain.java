package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

public class OcContractReDomain extends OcContractDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
