/*
 * Reads contract data from the sg.occontract code group. One call pages through contracts with a
 * caller-built filter map, and the other fetches a single contract by tenant and bill code. Both
 * rely on the inherited htmlIBaseService and keep no state of their own.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.domain.sg.SgOccontractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class SgOccontractService extends SupperFacade {
	public SupQueryResult<SgOccontractReDomain> queryOccontractReDomainPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.occontract.queryOccontractReDomainPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgOccontractReDomain.class);
	}

	public SgOccontractReDomain getOccontractByCode(String tenantCode, String contractBillcode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.occontract.getOccontractByCode");
		// Both codes go as plain parameters rather than JSON, so the lookup is scoped to the given
		// tenant.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractBillcode", contractBillcode);
		return htmlIBaseService.senReObject(pmap, SgOccontractReDomain.class);
	}
}
