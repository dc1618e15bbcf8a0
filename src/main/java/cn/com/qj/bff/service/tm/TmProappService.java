/*
 * Pages proapp environment rows. The caller's filter map goes under "map" to
 * tm.proapp.queryProappEnvPage, and the reply is read as a SupQueryResult of TmProappEnvReDomain,
 * with no state kept here.
 */
package cn.com.qj.bff.service.tm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class TmProappService extends SupperFacade {

    public SupQueryResult<TmProappEnvReDomain> queryProappEnvPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.queryProappEnvPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmProappEnvReDomain.class);
    }
}
