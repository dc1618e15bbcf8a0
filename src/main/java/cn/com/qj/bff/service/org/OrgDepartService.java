package cn.com.qj.bff.service.org;

import cn.com.qj.bff.domain.org.OrgDepartempReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

@Service
public class OrgDepartService extends SupperFacade {

	public SupQueryResult<OrgDepartempReDomain> queryDepartempPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.depart.queryDepartempPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OrgDepartempReDomain.class);
	}
}
