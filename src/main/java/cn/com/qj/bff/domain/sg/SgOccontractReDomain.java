package cn.com.qj.bff.domain.sg;

public class SgOccontractReDomain extends SgOccontractDomain {

	private static final long serialVersionUID = 1L;
}
