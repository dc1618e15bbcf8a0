package cn.com.qj.bff.domain.ct;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class CtCustrelEmpReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
