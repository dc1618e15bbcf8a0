/*
 * Pages user coupon records through the pm.userCoupon route on the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PmUserCouponService extends SupperFacade {

    public SupQueryResult<PmUserCouponReDomain> queryUserCouponPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.userCoupon.queryUserCouponPage");
        // The filter map is nested as JSON under the key map, and rows come back as
        // PmUserCouponReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmUserCouponReDomain.class);
    }
}
