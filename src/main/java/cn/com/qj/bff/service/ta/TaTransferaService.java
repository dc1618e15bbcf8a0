/*
 * Saves one TaTransferaBean through ta.taTransfera.saveTransferaBeanOne. The bean comes from the
 * sh domain package, is attached with putParamToJson, and the outcome returns as an
 * HtmlJsonReBean.
 */
package cn.com.qj.bff.service.ta;

import cn.com.qj.bff.domain.sh.TaTransferaBean;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class TaTransferaService extends SupperFacade {

	public HtmlJsonReBean saveTransferaBeanOne(TaTransferaBean taTransferaBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("ta.taTransfera.saveTransferaBeanOne");
		pmap.putParamToJson("taTransferaBean", taTransferaBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
