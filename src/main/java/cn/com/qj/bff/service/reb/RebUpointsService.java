/*
 * Pages user-points records through the reb.upoints route.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.domain.reb.RebUpointsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class RebUpointsService extends SupperFacade {

	public SupQueryResult<RebUpointsReDomain> queryUpointsPage(Map<String,Object> upMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("reb.upoints.queryUpointsPage");
		// The filter map is sent as JSON under the key upMap, taken from the parameter name;
		// changing the key changes what the route reads.
		pmap.putParamToJson("upMap", upMap);
		return htmlIBaseService.sendReSupObject(pmap, RebUpointsReDomain.class);
	}
}
