/*
 * Sends a whole list of refunds in one request under the code
 * "oc.refundEngine.sendBatchSaveRefund" and returns the HtmlJsonReBean reply. The class is a
 * Spring @Repository bean that uses the htmlIBaseService inherited from SupperFacade.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;

import java.util.List;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class OcRefundEngineService extends SupperFacade {

	public HtmlJsonReBean sendBatchSaveRefund(List<OcRefundDomain> ocRefundDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refundEngine.sendBatchSaveRefund");
		pmap.putParamToJson("ocRefundDomainList", ocRefundDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
