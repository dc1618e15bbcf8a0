package cn.com.qj.bff.service.inv;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;

@Repository
public class InvUserinvService extends SupperFacade {

	public HtmlJsonReBean saveUserinv(InvUserinvDomain invUserinvDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.saveUserinv");
		pmap.putParamToJson("invUserinvDomain", invUserinvDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
