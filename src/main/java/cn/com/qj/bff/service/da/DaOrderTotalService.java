/*
 * Forwards statement (order total) calls and two opset calls to the platform through the inherited
 * htmlIBaseService. Save and state change return the raw HtmlJsonReBean, getDaOrderTotal maps one
 * DaOrderTotalReDomain, and queryOrderTotalPage returns a SupQueryResult of the same type. The
 * opset calls target "da.daopset..." codes, so they share nothing with the order-total calls
 * except the transport.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOpsetDomain;
import cn.com.qj.bff.domain.da.DaOrderTotalDomain;
import cn.com.qj.bff.domain.da.DaOrderTotalReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

// statements: the platform's methods are named OrderTotal, as the export's "da.daordertotal.queryOrderTotalPage"
@Repository
public class DaOrderTotalService extends SupperFacade {

    public HtmlJsonReBean saveDaOrderTotal(DaOrderTotalDomain daOrderTotalDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("da.daordertotal.saveOrderTotal");
        pmap.putParamToJson("daOrderTotalDomain", daOrderTotalDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one statement by its numeric id, sent under "orderTotalId", and maps the reply into a
     * DaOrderTotalReDomain.
     */
    public DaOrderTotalReDomain getDaOrderTotal(Integer orderTotalId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("da.daordertotal.getOrderTotal");
        pmap.putParam("orderTotalId", orderTotalId);
        return htmlIBaseService.senReObject(pmap, DaOrderTotalReDomain.class);
    }

    public SupQueryResult<DaOrderTotalReDomain> queryOrderTotalPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("da.daordertotal.queryOrderTotalPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DaOrderTotalReDomain.class);
    }

    /**
     * The map is added with putParam here, not with putParamToJson as the page query does. The id
     * and both states go in through putParam too.
     */
    public HtmlJsonReBean updateOrderTotalState(Integer orderTotalId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("da.daordertotal.updateOrderTotalState");
        pmap.putParam("orderTotalId", orderTotalId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParam("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Updates and deletes opsets, not statements. updateOpset sends a DaOpsetDomain as JSON, and
     * deleteOpset sends only the opset's numeric id.
     */
    public HtmlJsonReBean updateOpset(DaOpsetDomain daOpsetDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("da.daopset.updateOpset");
        pmap.putParamToJson("daOpsetDomain", daOpsetDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteOpset(Integer opsetId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("da.daopset.deleteOpset");
        pmap.putParam("opsetId", opsetId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
