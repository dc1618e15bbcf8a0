/*
 * Requests a statement from the platform. queryStatement sends paramMap under the key "paramMap"
 * to "co.coCordersend.queryStatement" and hands back the HtmlJsonReBean reply rather than a typed
 * object.
 */
package cn.com.qj.bff.service.co;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

@Service
public class CoCordersendService extends SupperFacade {

	public HtmlJsonReBean queryStatement(Map<String,Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("co.coCordersend.queryStatement");
		pmap.putParamToJson("paramMap", paramMap);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
