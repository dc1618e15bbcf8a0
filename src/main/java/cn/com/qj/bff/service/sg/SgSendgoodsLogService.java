/*
 * Pages through send-goods log entries: the filter map goes under "map" to
 * sg.sendgoodsLog.querySendgoodsLogPage, and the reply comes back as a SupQueryResult of
 * SgSendgoodsLogReDomain. The class is registered as a Spring @Service rather than a @Repository.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import org.springframework.stereotype.Repository;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Service
public class SgSendgoodsLogService extends SupperFacade {
	public SupQueryResult<SgSendgoodsLogReDomain> querySendgoodsLogPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoodsLog.querySendgoodsLogPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsLogReDomain.class);
	}
}
