/*
 * Adds one nested UmUserinfoReDomainBean to SgSendgoodsLogisticsDomain. The setter stores the
 * given object itself and the getter returns it, so the logistics record and the caller share one
 * instance.
 */
package cn.com.qj.bff.domain.sg;

import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class SgSendgoodsLogisticsReDomain extends SgSendgoodsLogisticsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; callers must check it before reading the user's fields.
	 */
	@ColumnName("umUserinfoReDomainBean")
	private UmUserinfoReDomainBean umUserinfoReDomainBean;

	public UmUserinfoReDomainBean getUmUserinfoReDomainBean() {
		return umUserinfoReDomainBean;
	}

	public void setUmUserinfoReDomainBean(UmUserinfoReDomainBean umUserinfoReDomainBean) {
		this.umUserinfoReDomainBean = umUserinfoReDomainBean;
	}
}
