/*
 * Sends a contract sub-list page query as one remote request. The caller's map goes in through
 * putParamToJson under the key "paramMap". The reply is read back as a paged result of
 * OcContractSublistReDomain.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.oc.OcContractSublistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

@Service
public class OcContractSubService extends SupperFacade {

	public SupQueryResult<OcContractSublistReDomain> queryContractSublistPage(Map<String,Object> paramMap) {
		// The request carries this code string, not the Java method name, to name the operation.
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractSub.queryContractSublistPage");
		pmap.putParamToJson("paramMap", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, OcContractSublistReDomain.class);
	}
}
