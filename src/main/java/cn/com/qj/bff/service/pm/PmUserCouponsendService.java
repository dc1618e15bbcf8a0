/*
 * Pages coupon-send records through the pm.userCouponsend route.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PmUserCouponsendService extends SupperFacade {

    public SupQueryResult<Object> queryuserCouponsendPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.userCouponsend.queryuserCouponsendPage");
        pmap.putParamToJson("map", map);
        // Passing Object.class gives untyped rows, so callers must inspect or cast each element
        // themselves.
        return htmlIBaseService.sendReSupObject(pmap, Object.class);
    }
}
