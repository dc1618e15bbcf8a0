package cn.com.qj.bff.domain.es;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class ReturnBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("sourcelist")
	private List<Object> sourcelist;

	public List<Object> getSourcelist() {
		return sourcelist;
	}

	public void setSourcelist(List<Object> sourcelist) {
		this.sourcelist = sourcelist;
	}
}
