/*
 * Holds two sale-quota calls. checkSalequota sends a SalequotaGoods and reads back the same type,
 * while makeSalequota sends a raw JSON string plus the user session and returns the outcome bean.
 */
package cn.com.qj.bff.service.st;

import cn.com.qj.bff.domain.st.SalequotaGoods;

import cn.com.qj.bff.core.auth.UserSession;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class StSalequotaService extends SupperFacade {

	public SalequotaGoods checkSalequota(SalequotaGoods salequotaGoods) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("st.salequota.checkSalequota");
		pmap.putParamToJson("salequotaGoods", salequotaGoods);
		return htmlIBaseService.senReObject(pmap, SalequotaGoods.class);
	}

	public HtmlJsonReBean makeSalequota(String json, UserSession userSession) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("st.salequota.makeSalequota");
		// The json string goes as a plain parameter, unlike the session, which goes through
		// putParamToJson.
		pmap.putParam("json", json);
		pmap.putParamToJson("userSession", userSession);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
