/*
 * Pages points-clearing records from "upm.upointsClear.queryUpointsClearPage", sending the filter
 * map under "map".
 */
package cn.com.qj.bff.service.upm;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class UpmUpointsClearService extends SupperFacade {

	/**
	 * Map.class is a raw type, so each row comes back as an untyped map and callers read its keys
	 * and cast the values themselves.
	 */
	public SupQueryResult<Map> queryUpointsClearPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsClear.queryUpointsClearPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, Map.class);
	}
}
