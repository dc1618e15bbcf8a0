package cn.com.qj.bff.domain.oc;

public class OcContractReDomain extends OcContractDomain {

	private static final long serialVersionUID = 1L;
}
