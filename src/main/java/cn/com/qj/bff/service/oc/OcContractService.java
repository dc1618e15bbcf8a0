package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class OcContractService extends SupperFacade {
	public OcContractReDomain getContractByCode(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.getContractByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
	}

	public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractPageReDomain");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	public SupQueryResult<OcContractSettlDomain> queryContractSettlPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractSettlPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractSettlDomain.class);
	}

	public SupQueryResult<OcContractReDomain> queryContractPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	public Map<String, Map<String, Object>> queryOrderErpFlag(String nostr) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOrderErpFlag");
		pmap.putParam("nostr", nostr);
		return htmlIBaseService.senReObject(pmap, Map.class);
	}
}
