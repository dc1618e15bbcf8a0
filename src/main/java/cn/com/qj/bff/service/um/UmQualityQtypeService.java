/*
 * Pages quality types by passing the caller's map to "um.qualityQtype.queryQualityQtypePage" and
 * typing each returned row as UmQualityQtypeReDomain.
 */
package cn.com.qj.bff.service.um;

import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmQualityQtypeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

@Repository
public class UmQualityQtypeService extends SupperFacade {

	/**
	 * The whole map goes under the single key "map" via putParamToJson, so the route reads the
	 * filters from that one parameter.
	 */
	public SupQueryResult<UmQualityQtypeReDomain> queryQualityQtypePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.qualityQtype.queryQualityQtypePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmQualityQtypeReDomain.class);
	}
}
