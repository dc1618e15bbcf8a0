/*
 * Wraps the platform's userinv routes: save, fetch by id, update, delete, paged query and state
 * change for InvUserinv records. Each method builds a PostParamMap for one route, adds its
 * arguments with putParam or putParamToJson, and returns the inherited htmlIBaseService's reply.
 * No field holds state, so calls can come in any order.
 */
package cn.com.qj.bff.service.inv;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;
import cn.com.qj.bff.domain.inv.InvUserinvReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** Members' invoice details (invoice titles, VAT qualifications) on the platform. */
@Repository
public class InvUserinvService extends SupperFacade {

    /**
     * The domain goes in whole through putParamToJson, and the HtmlJsonReBean reply reports the
     * outcome.
     */
    public HtmlJsonReBean saveUserinv(InvUserinvDomain invUserinvDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.saveUserinv");
        pmap.putParamToJson("invUserinvDomain", invUserinvDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one record by numeric id as InvUserinvReDomain.
     */
    public InvUserinvReDomain getUserinv(Integer userinvId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.getUserinv");
        pmap.putParam("userinvId", userinvId);
        return htmlIBaseService.senReObject(pmap, InvUserinvReDomain.class);
    }

    /**
     * Takes the same parameter key as saveUserinv, sent to the update route.
     */
    public HtmlJsonReBean updateUserinv(InvUserinvDomain invUserinvDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.updateUserinv");
        pmap.putParamToJson("invUserinvDomain", invUserinvDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends only the id, as a plain parameter.
     */
    public HtmlJsonReBean deleteUserinv(Integer userinvId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.deleteUserinv");
        pmap.putParam("userinvId", userinvId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The filter map goes under the key map, and the page rows are InvUserinvReDomain.
     */
    public SupQueryResult<InvUserinvReDomain> queryUserinvPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.queryUserinvPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, InvUserinvReDomain.class);
    }

    /**
     * The caller supplies the new state, the state it expects the record to hold now, and an extra
     * map.
     */
    public HtmlJsonReBean updateUserinvState(Integer userinvId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.updateUserinvState");
        pmap.putParam("userinvId", userinvId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParam("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
