/*
 * Forwards a paged query for credit-account list records. The filter map goes under the key "map"
 * to "crp.urechargelist.queryCrpUrechargelistPage", and the inherited htmlIBaseService maps the
 * reply into CrpUrechargelistReDomain rows.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.crp.CrpUrechargelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CrpUrechargelistService extends SupperFacade {

    public SupQueryResult<CrpUrechargelistReDomain> queryCrpUrechargelistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.urechargelist.queryCrpUrechargelistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrpUrechargelistReDomain.class);
    }
}
