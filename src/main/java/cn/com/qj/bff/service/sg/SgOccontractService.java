package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.domain.sg.SgOccontractReDomain;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class SgOccontractService extends SupperFacade {

	public SgOccontractReDomain getOccontractByCode(String tenantCode, String contractBillcode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.occontract.getOccontractByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractBillcode", contractBillcode);
		return htmlIBaseService.senReObject(pmap, SgOccontractReDomain.class);
	}
}
