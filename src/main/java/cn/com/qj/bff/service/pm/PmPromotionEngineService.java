/*
 * Asks the pm.promotionEngine route for coupons that apply to a set of contract goods, using a
 * PmCheckBean for context, and returns them as a plain list.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class PmPromotionEngineService extends SupperFacade {

	public List<PmUserCouponReDomain> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotionEngine.queryUserCon");
		// Both arguments are added with putParamToJson, one key each, so the route gets two
		// separate parameters.
		pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
		// getForList returns a List of PmUserCouponReDomain, not a paged SupQueryResult.
		return htmlIBaseService.getForList(pmap, PmUserCouponReDomain.class);
	}
}
