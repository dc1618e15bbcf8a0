/*
 * Pages member accounts through "vd.memberAccount.queryMemberAccountPage" and returns rows typed
 * as VdMemberAccountReDomain.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class VdMemberAccountService extends SupperFacade {

	/**
	 * The filter map goes whole under the key "map" through putParamToJson.
	 */
	public SupQueryResult<VdMemberAccountReDomain> queryMemberAccountPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("vd.memberAccount.queryMemberAccountPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, VdMemberAccountReDomain.class);
	}
}
