package cn.com.qj.bff.service.org;

import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

@Repository
public class OrgCompanyService extends SupperFacade {

	public OrgCompanyReDomain getCompanyByCode(String tenantCode, String companyCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.getCompanyByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("companyCode", companyCode);
		return htmlIBaseService.senReObject(pmap, OrgCompanyReDomain.class);
	}

	public SupQueryResult<OrgCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.queryCompanyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OrgCompanyReDomain.class);
	}
}
