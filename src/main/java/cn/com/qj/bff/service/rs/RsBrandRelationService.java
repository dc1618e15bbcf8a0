/*
 * Forwards brand-relation paging and bulk deletion to the rs.brandRelation routes through the
 * inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsBrandRelationService extends SupperFacade {

    public SupQueryResult<RsBrandRelationReDomain> queryBrandRelationPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandRelation.queryBrandRelationPage");
        // The filter map is nested under map, and rows are typed as RsBrandRelationReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsBrandRelationReDomain.class);
    }

    /**
     * Deletes by a pntreeCode string, not a record id, and returns the route's HtmlJsonReBean.
     */
    public HtmlJsonReBean deleteBrandRelationByPntree(String pntreeCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.brandRelation.deleteBrandRelationByPntree");
        pmap.putParam("pntreeCode", pntreeCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
