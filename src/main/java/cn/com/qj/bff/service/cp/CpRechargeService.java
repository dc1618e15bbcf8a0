/*
 * Forwards a paged recharge query to the platform. The filter map goes under the key "map" into a
 * request for "cp.recharge.queryRechargePage", and the inherited htmlIBaseService maps the reply
 * into CpRechargeReDomain rows.
 */
package cn.com.qj.bff.service.cp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CpRechargeService extends SupperFacade {

    public SupQueryResult<CpRechargeReDomain> queryRechargePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.recharge.queryRechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CpRechargeReDomain.class);
    }
}
