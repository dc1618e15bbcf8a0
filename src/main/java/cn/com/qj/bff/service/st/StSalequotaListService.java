/*
 * Fetches one sale-quota list entry by tenant code and list code, both sent as plain parameters,
 * and maps the reply onto StSalequotaListReDomain.
 */
package cn.com.qj.bff.service.st;

import cn.com.qj.bff.domain.st.StSalequotaListReDomain;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class StSalequotaListService extends SupperFacade {

	public StSalequotaListReDomain getSalequotaListByCode(String tenantCode, String salequotaListCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("st.salequotaList.getSalequotaListByCode");
		// No check for null or blank codes is made here before the call.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("salequotaListCode", salequotaListCode);
		return htmlIBaseService.senReObject(pmap, StSalequotaListReDomain.class);
	}
}
