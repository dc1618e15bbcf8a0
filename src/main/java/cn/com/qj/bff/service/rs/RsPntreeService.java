/*
 * Wraps the rs.pntree API: create, fetch, update and delete a single record, change its state, and
 * read records as a page, a tree, children or by code. Single-record calls take a pntreeId or a
 * domain object, while lookups take a caller-built map sent whole under the key map. Writes return
 * the HtmlJsonReBean from sendMesReBean, and reads are deserialized into RsPntreeReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsPntreeDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsPntreeService extends SupperFacade {

    public HtmlJsonReBean savePntree(RsPntreeDomain rsPntreeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.savePntree");
        pmap.putParamToJson("rsPntreeDomain", rsPntreeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsPntreeReDomain getPntree(Integer pntreeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.getPntree");
        pmap.putParam("pntreeId", pntreeId);
        return htmlIBaseService.senReObject(pmap, RsPntreeReDomain.class);
    }

    public HtmlJsonReBean updatePntree(RsPntreeDomain rsPntreeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.updatePntree");
        pmap.putParamToJson("rsPntreeDomain", rsPntreeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deletePntree(Integer pntreeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.deletePntree");
        pmap.putParam("pntreeId", pntreeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsPntreeReDomain> queryPntreePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.queryPntreePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsPntreeReDomain.class);
    }

    /**
     * The method name differs from its API code: queryPntreeTree calls
     * rs.pntree.queryPntreeListByTree and returns a flat List with no paging data.
     */
    public List<RsPntreeReDomain> queryPntreeTree(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.queryPntreeListByTree");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReList(pmap, RsPntreeReDomain.class);
    }

    /**
     * Likewise calls an API code named differently from the method,
     * rs.pntree.queryPntreeListByChild. The selection depends entirely on the keys the caller puts
     * in map.
     */
    public List<RsPntreeReDomain> getChildByPntree(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.queryPntreeListByChild");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReList(pmap, RsPntreeReDomain.class);
    }

    /**
     * Sends the new dataState alongside oldDataState, so the request carries both the state being
     * left and the state being entered. For example, pntreeId 5 with dataState 1 and oldDataState
     * 0 asks for a move from 0 to 1.
     */
    public HtmlJsonReBean updatePntreeState(Integer pntreeId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.updatePntreeState");
        pmap.putParam("pntreeId", pntreeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsPntreeReDomain getPntreeByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.getPntreeByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsPntreeReDomain.class);
    }
}
