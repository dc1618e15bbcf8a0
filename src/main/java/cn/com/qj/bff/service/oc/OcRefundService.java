package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.oc.OcRefundReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

@Service
public class OcRefundService extends SupperFacade {

	public SupQueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> queryRefundMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.queryRefundReDomainPage");
		pmap.putParamToJson("queryRefundMap", queryRefundMap);
		return htmlIBaseService.sendReSupObject(pmap, OcRefundReDomain.class);
	}
}
