/*
 * Wraps two goods quality checks, each building its own PostParamMap for a "um.qualityQtypeSku"
 * route and sending it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.core.auth.UserSession;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class UmQualityQtypeSkuService extends SupperFacade {

	/**
	 * json and tenantCode go as plain values, while the session goes through putParamToJson; the
	 * reply comes back as the raw string that sendMesReJson returns.
	 */
	public String checkGoodsQuality(String json, UserSession userSession, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.qualityQtypeSku.checkGoodsQuality");
		pmap.putParam("json", json);
		pmap.putParamToJson("userSession", userSession);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Boolean.parseBoolean gives true only for the text "true" in any letter case, so a reply of
	 * "TRUE" yields true, while "1", an empty reply or null all yield false.
	 */
	public Boolean checkOcContractGoodsDomainQuality(String goodsNo, String qualityQtypeCodes, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.qualityQtypeSku.checkOcContractGoodsDomainQuality");
		pmap.putParam("goodsNo", goodsNo);
		pmap.putParam("qualityQtypeCodes", qualityQtypeCodes);
		pmap.putParam("tenantCode", tenantCode);
		return Boolean.parseBoolean(htmlIBaseService.sendMesReJson(pmap));
	}
}
