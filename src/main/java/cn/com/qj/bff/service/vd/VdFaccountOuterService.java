/*
 * Queries outer fund accounts from the "vd.faccountOuter" routes as pages, as detail pages or as a
 * list for one member. The two queryFaccountOuterPage overloads post to one route but put the
 * filters under different parameter keys.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import java.util.HashMap;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;
import java.util.List;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import java.util.Map;

// Users' outer fund accounts; the credit controllers hold it without calling it.
@Repository
public class VdFaccountOuterService extends SupperFacade {
	/**
	 * Java picks this overload only when the argument's declared type is HashMap, and then the
	 * filters travel under "queryMap". An argument declared as Map reaches the next overload and
	 * travels under "map", so the key the route sees depends on the variable's declared type.
	 */
	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HashMap<String,Object> queryMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("vd.faccountOuter.queryFaccountOuterPage");
		pmap.putParamToJson("queryMap", queryMap);
		return htmlIBaseService.sendReSupObject(pmap, VdFaccountInfo.class);
	}

	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("vd.faccountOuter.queryFaccountOuterPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, VdFaccountInfo.class);
	}

	/**
	 * Detail rows are typed as VdFaccountOuterDtReDomain, not as the VdFaccountInfo type the
	 * account pages use.
	 */
	public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("vd.faccountOuter.queryFaccountOuterDtPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDtReDomain.class);
	}

	/**
	 * The member code, account type and tenant code all go as plain values, and the list comes
	 * through getForList typed as VdFaccountInfo.
	 */
	public List<VdFaccountInfo> queryOuterFaccount(String memberBcode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("vd.faccountOuter.queryOuterFaccount");
		pmap.putParam("memberBcode", memberBcode);
		pmap.putParam("faccountType", faccountType);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
	}
}
