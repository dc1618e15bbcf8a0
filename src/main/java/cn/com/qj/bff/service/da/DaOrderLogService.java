/*
 * Lists order-log records and changes a log's state on the platform. Each method builds a
 * "da.orderLog..." request, attaches its arguments and sends it through the inherited
 * htmlIBaseService, returning either a typed page or the raw reply bean.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.domain.da.DaOrderLogReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class DaOrderLogService extends SupperFacade {

	public SupQueryResult<DaOrderLogReDomain> queryOrderLogPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("da.orderLog.queryOrderLogPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, DaOrderLogReDomain.class);
	}

	/**
	 * Identifies the log by tenantCode plus logCode rather than by an id. Both states and the
	 * JSON-encoded map go in the same request.
	 */
	public HtmlJsonReBean updateOrderLogStateByCode(String tenantCode, String logCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("da.orderLog.updateOrderLogStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("logCode", logCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
