/*
 * Forwards user-order paging, creation and update to the pm.userOrder routes. Each method builds
 * its own PostParamMap and calls the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.domain.pm.PmUserOrderDomain;
import cn.com.qj.bff.domain.pm.PmUserOrderReDomain;
import java.util.Map;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class PmUserOrderService extends SupperFacade {

	public SupQueryResult<PmUserOrderReDomain> queryUserOrderPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("pm.userOrder.queryUserOrderPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PmUserOrderReDomain.class);
	}

	/**
	 * Save takes PmUserOrderDomain under the key pmUserOrderDomain.
	 */
	public HtmlJsonReBean saveUserOrder(PmUserOrderDomain pmUserOrderDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("pm.userOrder.saveUserOrder");
		pmap.putParamToJson("pmUserOrderDomain", pmUserOrderDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Update takes the result type PmUserOrderReDomain, not the input domain, and sends it under
	 * its own key, pmUserOrderReDomain.
	 */
	public HtmlJsonReBean updateUserOrder(PmUserOrderReDomain pmUserOrderReDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("pm.userOrder.updateUserOrder");
		pmap.putParamToJson("pmUserOrderReDomain", pmUserOrderReDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
