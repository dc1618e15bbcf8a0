/*
 * Sends a raw JSON string together with the caller's UserSession to st.saleminnum.makeSaleminnum.
 * The session goes through putParamToJson, and the reply is mapped straight onto HtmlJsonReBean by
 * senReObject.
 */
package cn.com.qj.bff.service.st;

import cn.com.qj.bff.core.auth.UserSession;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class StSaleminnumService extends SupperFacade {

	public HtmlJsonReBean makeSaleminnum(String json, UserSession userSession) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("st.saleminnum.makeSaleminnum");
		pmap.putParam("json", json);
		pmap.putParamToJson("userSession", userSession);
		return htmlIBaseService.senReObject(pmap, HtmlJsonReBean.class);
	}
}
