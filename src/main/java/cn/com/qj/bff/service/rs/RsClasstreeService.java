/*
 * Forwards category-tree operations to the rs.classtree routes. Each method builds a new
 * PostParamMap from its route string and calls one helper on the inherited htmlIBaseService, and
 * the helper is picked by the return type. Writes return the HtmlJsonReBean from sendMesReBean;
 * single reads return RsClasstreeReDomain through senReObject; the full-name lookup returns a raw
 * String through sendMesReJson; the parent query returns a List through senReList. Lookups come in
 * three forms: by numeric id, by a code map, or by name plus tenant.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsClasstreeDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsClasstreeService extends SupperFacade {

    /**
     * The domain goes as JSON under rsClasstreeDomain, the same key updateClasstree uses.
     */
    public HtmlJsonReBean saveClasstree(RsClasstreeDomain rsClasstreeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.saveClasstree");
        pmap.putParamToJson("rsClasstreeDomain", rsClasstreeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one node by its numeric id.
     */
    public RsClasstreeReDomain getClasstree(Integer classtreeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.getClasstree");
        pmap.putParam("classtreeId", classtreeId);
        return htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }

    public HtmlJsonReBean updateClasstree(RsClasstreeDomain rsClasstreeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.updateClasstree");
        pmap.putParamToJson("rsClasstreeDomain", rsClasstreeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by id alone and returns the route's reply bean.
     */
    public HtmlJsonReBean deleteClasstree(Integer classtreeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.deleteClasstree");
        pmap.putParam("classtreeId", classtreeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The filter map is nested under map, and a SupQueryResult of nodes comes back.
     */
    public SupQueryResult<RsClasstreeReDomain> queryClasstreePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.queryClasstreePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsClasstreeReDomain.class);
    }

    /**
     * Sends the id, dataState and oldDataState as plain parameters, with no extra map.
     */
    public HtmlJsonReBean updateClasstreeState(Integer classtreeId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.updateClasstreeState");
        pmap.putParam("classtreeId", classtreeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Takes a map sent as JSON under map instead of separate code arguments.
     */
    public RsClasstreeReDomain getClasstreeByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.getClasstreeByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }

    /**
     * sendMesReJson returns the reply as a String; the method does not parse it.
     */
    public String getClasstreeFullName(String classtreeCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.getClasstreeFullName");
        pmap.putParam("classtreeCode", classtreeCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * Calls the getClasstreeByName route, so the lookup is by name within the tenant. The method
     * name says check, but it returns the node as RsClasstreeReDomain.
     */
    public RsClasstreeReDomain checkClasstreeName(String classtreeName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.getClasstreeByName");
        pmap.putParam("classtreeName", classtreeName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }

    /**
     * The three strings go as plain parameters, and senReList returns a plain List, not a paged
     * result.
     */
    public List<RsClasstreeReDomain> queryClasstreeByParent(String classCodeAll, String classtreeType, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.queryClasstreeByParent");
        pmap.putParam("classCodeAll", classCodeAll);
        pmap.putParam("classtreeType", classtreeType);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, RsClasstreeReDomain.class);
    }
}
