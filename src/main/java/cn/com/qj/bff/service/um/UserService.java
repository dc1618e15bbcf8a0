package cn.com.qj.bff.service.um;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;

@Repository
public class UserService extends SupperFacade {

	public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserinfoByCode");
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String,Object> queryMapParam) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserinfoPage");
		pmap.putParamToJson("queryMapParam", queryMapParam);
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
	}

	public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String memberBcode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserInfoByUserinfoCode");
		pmap.putParam("memberBcode", memberBcode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}
}
