package cn.com.qj.bff.service.ct;

import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelDomain;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

@Repository
public class CtCustrelService extends SupperFacade {

	public HtmlJsonReBean saveCustrel(CtCustrelDomain ctCustrelDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("ct.custrel.saveCustrel");
		pmap.putParamToJson("ctCustrelDomain", ctCustrelDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("ct.custrel.queryCustrelPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CtCustrelReDomain.class);
	}

	public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("ct.custrel.queryCustrelEmpPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CtCustrelEmpReDomain.class);
	}
}
