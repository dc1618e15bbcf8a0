/*
 * Wraps four remote calls in the sg.ocContractBase code group. Each takes one domain object,
 * attaches it with putParamToJson under a key equal to its parameter name, and returns the
 * HtmlJsonReBean that sendMesReBean produces. The calls share no state beyond the inherited
 * htmlIBaseService, so they can be made in any order.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogDomain;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class SgOcContractBaseService extends SupperFacade {

	/**
	 * No null or field check is made here before the domain is handed to putParamToJson.
	 */
	public HtmlJsonReBean sendSaveSplitSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.ocContractBase.sendSaveSplitSendgoods");
		pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean sendSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.ocContractBase.sendSendgoodsGoods");
		pmap.putParamToJson("sgSendgoodsLogDomain", sgSendgoodsLogDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Unlike its siblings, this call takes an OcContractReDomain from the oc domain package rather
	 * than an sg domain.
	 */
	public HtmlJsonReBean sendSgOccontractPoolSendgoods(OcContractReDomain ocContractReDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.ocContractBase.sendSgOccontractPoolSendgoods");
		pmap.putParamToJson("ocContractReDomain", ocContractReDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The argument is a read-side ReDomain type, sent as JSON under "sgOccontractReDomain".
	 */
	public HtmlJsonReBean sendSaveManyPoolSendgoods(SgOccontractReDomain sgOccontractReDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.ocContractBase.sendSaveManyPoolSendgoods");
		pmap.putParamToJson("sgOccontractReDomain", sgOccontractReDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
