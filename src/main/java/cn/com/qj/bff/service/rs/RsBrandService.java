/*
 * Gives read access to brands through the rs.brand routes: a lookup by name, a lookup by code and
 * a paged query.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsBrandService extends SupperFacade {

    /**
     * Name and tenant go as two plain parameters.
     */
    public RsBrandReDomain getBrandByName(String brandName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.getBrandByName");
        pmap.putParam("brandName", brandName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }

    /**
     * Unlike getBrandByName, this takes a map sent as JSON under map, so the caller puts the code
     * and any scope keys into that map.
     */
    public RsBrandReDomain getBrandByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.getBrandByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
    }

    /**
     * Rows come back as RsBrandReDomain inside a SupQueryResult.
     */
    public SupQueryResult<RsBrandReDomain> queryBrandPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brand.queryBrandPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandReDomain.class);
    }
}
