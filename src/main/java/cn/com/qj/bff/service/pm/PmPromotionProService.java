/*
 * Pages promotion-product records by sending a filter map to the pm.promotionPro route.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.domain.pm.PmPromotionProReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class PmPromotionProService extends SupperFacade {

	public SupQueryResult<PmPromotionProReDomain> queryPromotionProPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotionPro.queryPromotionProPage");
		// The map goes under the key map, and the rows come back as PmPromotionProReDomain inside
		// a SupQueryResult.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PmPromotionProReDomain.class);
	}
}
