/*
 * Groups calls on goods-to-tag links under rs.goodsRtag codes: one paged query, an update keyed by
 * tag code, a tenant-wide state change, and batch save and delete. Lists and domain objects go
 * through putParamToJson and scalar values through putParam. Every write returns the
 * HtmlJsonReBean from sendMesReBean.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsRtagDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRtagReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsGoodsRtagService extends SupperFacade {

    public HtmlJsonReBean updateByRtagCode(RsGoodsRtagDomain rsGoodsRtagDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsRtag.updateByRtagCode");
        pmap.putParamToJson("rsGoodsRtagDomain", rsGoodsRtagDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsGoodsRtagReDomain> queryGoodsRtagPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsRtag.queryGoodsRtagPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsRtagReDomain.class);
    }

    /**
     * Passes the target dataState and oldDataState together with tenantCode and carries no record
     * id, unlike the per-record state updates elsewhere. For example, tenant T with dataState 1
     * and oldDataState 0 sends exactly those three keys.
     */
    public HtmlJsonReBean updateStateList(String tenantCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsRtag.updateStateList");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveGoodsRtagBatch(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsRtag.saveGoodsRtagBatch");
        pmap.putParamToJson("rsGoodsRtagDomainList", rsGoodsRtagDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletion takes full domain objects, not ids, and sends the list under the same key name that
     * saveGoodsRtagBatch uses.
     */
    public HtmlJsonReBean deleteGoodsRtagList(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsRtag.deleteGoodsRtagList");
        pmap.putParamToJson("rsGoodsRtagDomainList", rsGoodsRtagDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
