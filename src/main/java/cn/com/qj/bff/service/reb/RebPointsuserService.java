/*
 * Pages points-user records through the reb.pointsuser route on the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.domain.reb.RebPointsuserReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class RebPointsuserService extends SupperFacade {

	public SupQueryResult<RebPointsuserReDomain> queryPointsuserPage(Map<String,Object> pointMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("reb.pointsuser.queryPointsuserPage");
		// The filter map goes under the key pointMap, not map, so the route reads its filters from
		// that key.
		pmap.putParamToJson("pointMap", pointMap);
		return htmlIBaseService.sendReSupObject(pmap, RebPointsuserReDomain.class);
	}
}
