/*
 * Forwards a paged goods-purchase query. The filter map goes under the key "map" to
 * "dis.dgoodsBuy.queryDgoodsBuyPage", and the inherited htmlIBaseService maps the reply into
 * DisDgoodsBuyReDomain rows.
 */
package cn.com.qj.bff.service.dis;

import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.dis.DisDgoodsBuyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

@Repository
public class DisDgoodsBuyService extends SupperFacade {

	public SupQueryResult<DisDgoodsBuyReDomain> queryDgoodsBuyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoodsBuy.queryDgoodsBuyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, DisDgoodsBuyReDomain.class);
	}
}
