/*
 * Maps create, update, delete, state change, page and single lookups of user-rights rules onto the
 * "ur.userrule" routes. Each method builds its own PostParamMap. Writes return the route's
 * HtmlJsonReBean through sendMesReBean, and reads type their replies as UrUserruleReDomain.
 */
package cn.com.qj.bff.service.ur;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ur.UrUserruleDomain;
import cn.com.qj.bff.domain.ur.UrUserruleReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** User-rights rules on the platform. */
@Repository
public class UrUserruleService extends SupperFacade {

    /**
     * The domain goes whole under "urUserruleDomain"; saveUserrule and updateUserrule differ only
     * in the route they post to.
     */
    public HtmlJsonReBean saveUserrule(UrUserruleDomain urUserruleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.userrule.saveUserrule");
        pmap.putParamToJson("urUserruleDomain", urUserruleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserrule(UrUserruleDomain urUserruleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.userrule.updateUserrule");
        pmap.putParamToJson("urUserruleDomain", urUserruleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by numeric id alone; no tenant code goes into the request.
     */
    public HtmlJsonReBean deleteUserrule(Integer userruleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.userrule.deleteUserrule");
        pmap.putParam("userruleId", userruleId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<UrUserruleReDomain> queryUserrulePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.userrule.queryUserrulePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UrUserruleReDomain.class);
    }

    /**
     * Unlike the state updates in UserService, no extra map is sent here: only the id and the two
     * states, all as plain values.
     */
    public HtmlJsonReBean updateUserruleState(Integer userruleId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.userrule.updateUserruleState");
        pmap.putParam("userruleId", userruleId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Returns one rule through senReObject, typed as UrUserruleReDomain, the same type the page
     * query uses for its rows.
     */
    public UrUserruleReDomain getUserrule(Integer userruleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.userrule.getUserrule");
        pmap.putParam("userruleId", userruleId);
        return htmlIBaseService.senReObject(pmap, UrUserruleReDomain.class);
    }
}
