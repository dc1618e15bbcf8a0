package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.oc.OcRefundReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class OcRefundService extends SupperFacade {

	public SupQueryResult<OcRefundReDomain> queryRefundPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.queryRefundPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcRefundReDomain.class);
	}
}
