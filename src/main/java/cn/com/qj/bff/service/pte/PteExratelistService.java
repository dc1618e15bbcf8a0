/*
 * Forwards exchange-rate list create, read, update, delete, paging and state changes to the
 * pte.exratelist routes. Each method builds a new PostParamMap and calls one helper on the
 * inherited htmlIBaseService: writes return HtmlJsonReBean and reads return PteExratelistReDomain.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteExratelistDomain;
import cn.com.qj.bff.domain.pte.PteExratelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PteExratelistService extends SupperFacade {

    /**
     * The domain goes as JSON under pteExratelistDomain, the same key updateExratelist uses.
     */
    public HtmlJsonReBean saveExratelist(PteExratelistDomain pteExratelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.exratelist.saveExratelist");
        pmap.putParamToJson("pteExratelistDomain", pteExratelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one record by its numeric id, sent as a plain parameter.
     */
    public PteExratelistReDomain getExratelist(Integer pteExratelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.exratelist.getExratelist");
        pmap.putParam("pteExratelistId", pteExratelistId);
        return htmlIBaseService.senReObject(pmap, PteExratelistReDomain.class);
    }

    public HtmlJsonReBean updateExratelist(PteExratelistDomain pteExratelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.exratelist.updateExratelist");
        pmap.putParamToJson("pteExratelistDomain", pteExratelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by id alone; the reply bean carries the result.
     */
    public HtmlJsonReBean deleteExratelist(Integer pteExratelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.exratelist.deleteExratelist");
        pmap.putParam("pteExratelistId", pteExratelistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The filter map is nested under map, and a SupQueryResult page comes back.
     */
    public SupQueryResult<PteExratelistReDomain> queryExratelistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.exratelist.queryExratelistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PteExratelistReDomain.class);
    }

    /**
     * Sends the id, the new dataState and oldDataState as separate plain parameters.
     */
    public HtmlJsonReBean updateExratelistState(Integer pteExratelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.exratelist.updateExratelistState");
        pmap.putParam("pteExratelistId", pteExratelistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map is added with putParam, unlike the page query, which uses putParamToJson
        // for its map.
        pmap.putParam("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
