/*
 * Commits a user-rights order through "ur.userrights.commitOrder", sending the order user and its
 * SKU list together.
 */
package cn.com.qj.bff.service.ur;

import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.ur.UrOrderUserDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class UrUserrightsService extends SupperFacade {

	/**
	 * Both arguments go through putParamToJson into one PostParamMap, so the user and the SKU list
	 * reach the route in a single request.
	 */
	public HtmlJsonReBean commitOrder(UrOrderUserDomain urOrderUserDomain, List<RsSkuDomain> rsSkuList) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("ur.userrights.commitOrder");
		pmap.putParamToJson("urOrderUserDomain", urOrderUserDomain);
		pmap.putParamToJson("rsSkuList", rsSkuList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
