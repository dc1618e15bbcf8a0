/*
 * Gives read-only access to balance operation records through the pte.balanceop routes: one lookup
 * by id and one paged query, both on the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pte.PteBalanceopReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PteBalanceopService extends SupperFacade {

    public PteBalanceopReDomain getBalanceop(Integer pteBalanceopId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.balanceop.getBalanceop");
        // The numeric id is sent as a plain parameter called pteBalanceopId.
        pmap.putParam("pteBalanceopId", pteBalanceopId);
        return htmlIBaseService.senReObject(pmap, PteBalanceopReDomain.class);
    }

    public SupQueryResult<PteBalanceopReDomain> queryBalanceopPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.balanceop.queryBalanceopPage");
        // The filter map is wrapped as JSON under map; rows come back as PteBalanceopReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PteBalanceopReDomain.class);
    }
}
