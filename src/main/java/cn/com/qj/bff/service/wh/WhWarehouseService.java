/*
 * Pages warehouses from "wh.warehouse.queryWarehousePage" and types each row as
 * WhWarehouseReDomain.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class WhWarehouseService extends SupperFacade {

	/**
	 * The whole filter map goes under the key "map" through putParamToJson.
	 */
	public SupQueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("wh.warehouse.queryWarehousePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, WhWarehouseReDomain.class);
	}
}
