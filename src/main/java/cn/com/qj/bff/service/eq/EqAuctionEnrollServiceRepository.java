/*
 * Forwards quotation calls to the platform, each built as a PostParamMap with an
 * "eq.auctionEnroll..." code and sent through the inherited htmlIBaseService. Save and update send
 * an EqAuctionEnrollDomain as JSON and return the raw HtmlJsonReBean. The page query and the code
 * look-up map their replies into EqAuctionEnrollReDomain.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollDomain;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** Quotations (auction enrolments) on the platform; a quotation's goods lines are saved with it. */
@Repository
public class EqAuctionEnrollServiceRepository extends SupperFacade {

    public HtmlJsonReBean saveAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionEnroll.saveAuctionEnroll");
        pmap.putParamToJson("eqAuctionEnrollDomain", eqAuctionEnrollDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<EqAuctionEnrollReDomain> queryAuctionEnrollPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionEnroll.queryAuctionEnrollPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionEnrollReDomain.class);
    }

    /**
     * Reads one quotation by tenantCode plus auctionEnrollCode, both sent as plain parameters, and
     * maps the reply into a single EqAuctionEnrollReDomain.
     */
    public EqAuctionEnrollReDomain getAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionEnroll.getAuctionEnrollByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionEnrollCode", auctionEnrollCode);
        return htmlIBaseService.senReObject(pmap, EqAuctionEnrollReDomain.class);
    }

    public HtmlJsonReBean updateAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionEnroll.updateAuctionEnroll");
        pmap.putParamToJson("eqAuctionEnrollDomain", eqAuctionEnrollDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Targets a quotation by its codes rather than an id, and sends the new dataState together
     * with the oldDataState.
     */
    public HtmlJsonReBean updateAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionEnroll.updateAuctionEnrollStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionEnrollCode", auctionEnrollCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The map is attached with putParam like the other arguments here, not through
        // putParamToJson as the page query does.
        pmap.putParam("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
