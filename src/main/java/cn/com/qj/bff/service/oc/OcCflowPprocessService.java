/*
 * Offers one paged query over CflowPprocess records for a given order bill code and tenant, read
 * back as OcCflowPprocessReDomain rows.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

@Service
public class OcCflowPprocessService extends SupperFacade {

	/**
	 * The param map goes in through putParamToJson, while tenant and contract bill code are added
	 * beside it as plain parameters.
	 */
	public SupQueryResult<OcCflowPprocessReDomain> queryCflowPprocessPageWrite(Map<String,Object> param, String tenantCode, String contractBillcode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.cflowPprocess.queryCflowPprocessPageWrite");
		pmap.putParamToJson("param", param);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractBillcode", contractBillcode);
		return htmlIBaseService.sendReSupObject(pmap, OcCflowPprocessReDomain.class);
	}
}
