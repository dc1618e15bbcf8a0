package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcRefundPmGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
