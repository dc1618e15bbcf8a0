/*
 * Fetches one tenant as a TmTenantReDomain. The code is not a separate argument; whatever keys the
 * caller puts in the map go as JSON under "map".
 */
package cn.com.qj.bff.service.tm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.tm.TmTenantReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class TmTenantService extends SupperFacade {

    public TmTenantReDomain getTenantByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.tenant.getTenantByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, TmTenantReDomain.class);
    }
}
