/*
 * Forwards a group page query to the route "um.group.queryGroupListPage" through the inherited
 * htmlIBaseService and returns the rows typed as UmGroupListReDomain.
 */
package cn.com.qj.bff.service.um;

import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

@Repository
public class UmGroupService extends SupperFacade {

	/**
	 * The caller's filter map travels whole as one parameter named "map" through putParamToJson;
	 * its entries are not added one by one.
	 */
	public SupQueryResult<UmGroupListReDomain> queryGroupListPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.group.queryGroupListPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmGroupListReDomain.class);
	}
}
