package cn.com.qj.bff.service.um;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import java.util.List;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;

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

	// opens a member: its userinfo (answered by its code), user and applications
	public HtmlJsonReBean sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.saveUserinfoByOpen");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public UmUserinfoReDomainBean getUserinfo(Integer userinfoId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserinfo");
		pmap.putParam("userinfoId", userinfoId);
		return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserinfoByUserinfoCode");
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	public HtmlJsonReBean updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.updateUserinfo");
		pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.updateUserinfoState");
		pmap.putParam("userinfoId", userinfoId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteUserinfo(Integer userinfoId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.deleteUserinfo");
		pmap.putParam("userinfoId", userinfoId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public List<UmUserinfoReDomainBean> queryUserinfoList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserinfoList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, UmUserinfoReDomainBean.class);
	}

	public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserReDomainBean.class);
	}

	public List<UmUserinfoQuaReDomain> queryUserinfoQuaList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserinfoQuaList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, UmUserinfoQuaReDomain.class);
	}

	public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryCustrelEmpPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CtCustrelEmpReDomain.class);
	}

	// the application also moves its userinfo's state
	public HtmlJsonReBean saveUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.saveUserinfoapply");
		pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean saveUserinfoapplyNotUpdateUserinfo(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.saveUserinfoapplyByNotUpdateUserinfo");
		pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserinfoapplyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyReDomain.class);
	}

	public SupQueryResult<UmUserinfoapplyQuaDomain> queryUserinfoapplyQuaPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserinfoapplyQuaPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyQuaDomain.class);
	}

	public UmUserinfoapplyReDomain getUserinfoapply(Integer userinfoapplyId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserinfoapply");
		pmap.putParam("userinfoapplyId", userinfoapplyId);
		return htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
	}

	public UmUserinfoapplyReDomain getUserinfoapplyByCode(String tenantCode, String userinfoapplyCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserinfoapplyByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("userinfoapplyCode", userinfoapplyCode);
		return htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
	}

	public HtmlJsonReBean updateDUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.updateUserinfoapply");
		pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	// hands the applying member over to the parent member the application names
	public HtmlJsonReBean updateUserinfoapplyParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.updateUserinfoapplyParentCode");
		pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.updateUserinfoapplyState");
		pmap.putParam("userinfoapplyId", userinfoapplyId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
