/*
 * Pages coupon-use records through the pm.userUsecoupon route and types each row as
 * PmUserCouponsend.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.domain.pm.PmUserCouponsend;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class PmUserUsecouponService extends SupperFacade {

	public SupQueryResult<PmUserCouponsend> queryuserCouponsendPage(Map<String,Object> map) {
		// The route string is pm.userUsecoupon.queryuserCouponsendPage, which differs from the
		// similarly named method in PmUserCouponsendService.
		PostParamMap<String, Object> pmap = new PostParamMap<>("pm.userUsecoupon.queryuserCouponsendPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PmUserCouponsend.class);
	}
}
