package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
