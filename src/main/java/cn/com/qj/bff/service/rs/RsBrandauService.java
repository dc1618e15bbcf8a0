/*
 * Forwards brand authorisation create, read, update, delete, paging and state changes to the
 * rs.brandau routes. Writes return the HtmlJsonReBean from sendMesReBean; reads return
 * RsBrandauReDomain. Each call builds a new PostParamMap on the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsBrandauDomain;
import cn.com.qj.bff.domain.rs.RsBrandauReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsBrandauService extends SupperFacade {

    /**
     * The domain goes as one JSON parameter under rsBrandauDomain, and updateBrandau uses the same
     * key.
     */
    public HtmlJsonReBean saveBrandau(RsBrandauDomain rsBrandauDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.saveBrandau");
        pmap.putParamToJson("rsBrandauDomain", rsBrandauDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The id is sent as a plain parameter, brandauId.
     */
    public RsBrandauReDomain getBrandau(Integer brandauId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.getBrandau");
        pmap.putParam("brandauId", brandauId);
        return htmlIBaseService.senReObject(pmap, RsBrandauReDomain.class);
    }

    public HtmlJsonReBean updateBrandau(RsBrandauDomain rsBrandauDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.updateBrandau");
        pmap.putParamToJson("rsBrandauDomain", rsBrandauDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by id alone and returns the route's reply bean.
     */
    public HtmlJsonReBean deleteBrandau(Integer brandauId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.deleteBrandau");
        pmap.putParam("brandauId", brandauId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The filter map is nested under map.
     */
    public SupQueryResult<RsBrandauReDomain> queryBrandauPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.queryBrandauPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandauReDomain.class);
    }

    /**
     * Unlike the other state updates, this one sends a memo string with the id, dataState and
     * oldDataState, all as plain parameters.
     */
    public HtmlJsonReBean updateBrandauState(Integer brandauId, Integer dataState, Integer oldDataState, String memo) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandau.updateBrandauState");
        pmap.putParam("brandauId", brandauId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParam("memo", memo);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
