package cn.com.qj.bff.service.org;

import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

@Repository
public class OrgDepartService extends SupperFacade {

	public OrgDepartReDomain getDepartByCode(String tenantCode, String departCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.depart.getDepartByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("departCode", departCode);
		return htmlIBaseService.senReObject(pmap, OrgDepartReDomain.class);
	}

	public SupQueryResult<OrgDepartReDomain> queryDepartPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.depart.queryDepartPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OrgDepartReDomain.class);
	}
}
