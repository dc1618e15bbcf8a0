/*
 * Wraps the rs.rtag API for tags: save, fetch, update, delete, a paged query and a state change.
 * Domain objects and maps go through putParamToJson, and ids and states through putParam. Writes
 * return the HtmlJsonReBean from sendMesReBean, while reads come back as RsRtagReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsRtagDomain;
import cn.com.qj.bff.domain.rs.RsRtagReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsRtagService extends SupperFacade {

    public HtmlJsonReBean saveRtag(RsRtagDomain rsRtagDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rtag.saveRtag");
        pmap.putParamToJson("rsRtagDomain", rsRtagDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one tag by its numeric id and deserializes the reply into RsRtagReDomain.
     */
    public RsRtagReDomain getRtag(Integer rtagId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rtag.getRtag");
        pmap.putParam("rtagId", rtagId);
        return htmlIBaseService.senReObject(pmap, RsRtagReDomain.class);
    }

    public HtmlJsonReBean updateRtag(RsRtagDomain rsRtagDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rtag.updateRtag");
        pmap.putParamToJson("rsRtagDomain", rsRtagDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteRtag(Integer rtagId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rtag.deleteRtag");
        pmap.putParam("rtagId", rtagId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsRtagReDomain> queryRtagPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rtag.queryRtagPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsRtagReDomain.class);
    }

    /**
     * Unlike the other state updates in this document, this one also carries an extra map beside
     * rtagId and the state pair, so callers can pass further keys in the same request. The map
     * goes to putParamToJson without a null check.
     */
    public HtmlJsonReBean updateRtagState(Integer rtagId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.rtag.updateRtagState");
        pmap.putParam("rtagId", rtagId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
