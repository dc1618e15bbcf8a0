/*
 * Pages opstore SKU rows from "wh.opstore.queryOpstoreSkuPage" and types each row as
 * WhOpstoreSkuReDomain.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.domain.wh.WhOpstoreSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

@Service
public class WhOpstoreService extends SupperFacade {

	/**
	 * The filters go under the key "param", not "map", so the route must read that name.
	 */
	public SupQueryResult<WhOpstoreSkuReDomain> queryOpstoreSkuPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("wh.opstore.queryOpstoreSkuPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, WhOpstoreSkuReDomain.class);
	}
}
