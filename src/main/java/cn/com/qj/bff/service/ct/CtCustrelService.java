/*
 * Forwards customer-relation calls to the platform through the inherited htmlIBaseService. Two
 * paged queries map their replies into CtCustrelEmpReDomain and CtCustrelReDomain, and saveCustrel
 * sends a CtCustrelDomain as JSON and returns the raw HtmlJsonReBean.
 */
package cn.com.qj.bff.service.ct;

import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelDomain;

@Repository
public class CtCustrelService extends SupperFacade {
	/**
	 * Each method sends its map under its own key, "pMap" here and "queryMapParam" below. The key
	 * strings travel with the values, so a copied method needs its key checked as well as its
	 * code.
	 */
	public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(Map<String,Object> pMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("ct.custrel.queryCustrelEmpPage");
		pmap.putParamToJson("pMap", pMap);
		return htmlIBaseService.sendReSupObject(pmap, CtCustrelEmpReDomain.class);
	}

	public SupQueryResult<CtCustrelReDomain> queryCustrelPage(Map<String,Object> queryMapParam) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("ct.custrel.queryCustrelPage");
		pmap.putParamToJson("queryMapParam", queryMapParam);
		return htmlIBaseService.sendReSupObject(pmap, CtCustrelReDomain.class);
	}

	public HtmlJsonReBean saveCustrel(CtCustrelDomain ctCustrelDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("ct.custrel.saveCustrel");
		pmap.putParamToJson("ctCustrelDomain", ctCustrelDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
