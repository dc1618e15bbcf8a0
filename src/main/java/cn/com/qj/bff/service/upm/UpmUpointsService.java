/*
 * Sends a points deduction request to "upm.upoints.deductible" and returns the HtmlJsonReBean that
 * the route answers with.
 */
package cn.com.qj.bff.service.upm;

import java.math.BigDecimal;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class UpmUpointsService extends SupperFacade {

	/**
	 * All four arguments go as plain values; contractInMoney stays a BigDecimal, so nothing here
	 * rounds it before the call.
	 */
	public HtmlJsonReBean deductible(BigDecimal contractInMoney, String tenantCode, String memberBcode, String type) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upoints.deductible");
		pmap.putParam("contractInMoney", contractInMoney);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("memberBcode", memberBcode);
		pmap.putParam("type", type);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
