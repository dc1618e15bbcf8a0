/*
 * Calls the "um.userinfoQua" routes to page member qualifications and to save one or a batch of
 * them. Each method builds its own PostParamMap, so the calls share no state and need no order.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import java.util.List;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;

@Repository
public class UmUserinfoQuaService extends SupperFacade {
	public SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQuaPage(Map<String,Object> quaMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.userinfoQua.queryUserinfoQuaPage");
		// The filters travel under the key "quaMap", not the "map" key that most page queries in
		// these services use, so the route must read that name.
		pmap.putParamToJson("quaMap", quaMap);
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoQuaReDomain.class);
	}

	public HtmlJsonReBean saveUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.userinfoQua.saveUserinfoQua");
		pmap.putParamToJson("umUserinfoQuaDomain", umUserinfoQuaDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean saveUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.userinfoQua.saveUserinfoQuaBatch");
		// The whole list is sent as one putParamToJson parameter, so the batch is one request
		// rather than one per item.
		pmap.putParamToJson("umUserinfoQuaDomainList", umUserinfoQuaDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
