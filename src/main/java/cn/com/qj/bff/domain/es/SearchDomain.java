package cn.com.qj.bff.domain.es;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;
import java.util.Map;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class SearchDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("bizType")
	private String bizType;

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	@ColumnName("tenantCode")
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@ColumnName("pageMap")
	private Map<String,Object> pageMap;

	public Map<String,Object> getPageMap() {
		return pageMap;
	}

	public void setPageMap(Map<String,Object> pageMap) {
		this.pageMap = pageMap;
	}

	@ColumnName("accurateQueryList")
	private List<AccurateQueryDomain> accurateQueryList;

	public List<AccurateQueryDomain> getAccurateQueryList() {
		return accurateQueryList;
	}

	public void setAccurateQueryList(List<AccurateQueryDomain> accurateQueryList) {
		this.accurateQueryList = accurateQueryList;
	}
}
