/*
 * Forwards currency create, read, update, delete, paging and state changes to the pte.currency
 * routes. Writes return the HtmlJsonReBean from sendMesReBean; reads return PteCurrencyReDomain
 * through senReObject or sendReSupObject. Each call builds a new PostParamMap.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteCurrencyDomain;
import cn.com.qj.bff.domain.pte.PteCurrencyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PteCurrencyService extends SupperFacade {

    /**
     * The whole PteCurrencyDomain goes as one JSON parameter; save and update both use the key
     * pteCurrencyDomain.
     */
    public HtmlJsonReBean saveCurrency(PteCurrencyDomain pteCurrencyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.currency.saveCurrency");
        pmap.putParamToJson("pteCurrencyDomain", pteCurrencyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PteCurrencyReDomain getCurrency(Integer pteCurrencyId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.currency.getCurrency");
        pmap.putParam("pteCurrencyId", pteCurrencyId);
        return htmlIBaseService.senReObject(pmap, PteCurrencyReDomain.class);
    }

    public HtmlJsonReBean updateCurrency(PteCurrencyDomain pteCurrencyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.currency.updateCurrency");
        pmap.putParamToJson("pteCurrencyDomain", pteCurrencyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Only the id is sent; the reply bean carries the route's outcome.
     */
    public HtmlJsonReBean deleteCurrency(Integer pteCurrencyId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.currency.deleteCurrency");
        pmap.putParam("pteCurrencyId", pteCurrencyId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Filter keys are nested in one JSON parameter named map.
     */
    public SupQueryResult<PteCurrencyReDomain> queryCurrencyPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.currency.queryCurrencyPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PteCurrencyReDomain.class);
    }

    /**
     * Sends the id, dataState and oldDataState together so the route gets both values.
     */
    public HtmlJsonReBean updateCurrencyState(Integer pteCurrencyId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.currency.updateCurrencyState");
        pmap.putParam("pteCurrencyId", pteCurrencyId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Here the extra map is added with putParam, not putParamToJson as in queryCurrencyPage;
        // keep this in mind when comparing what the two routes receive.
        pmap.putParam("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
