package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class SgOccontractDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
