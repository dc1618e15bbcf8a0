package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

public class OcRefundReDomain extends OcRefundDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
