/*
 * Offers one paged query over Mprice records: the filter map goes to the mpr route, and the reply
 * is read as MpMpriceReDomain rows.
 */
package cn.com.qj.bff.service.mpr;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

@Repository
public class MpMpriceService extends SupperFacade {
    /**
     * The map goes in whole under the key map, with no filtering added here.
     */
    public SupQueryResult<MpMpriceReDomain> queryMpMpricePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mpr.mpMprice.queryMpMpricePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, MpMpriceReDomain.class);
    }
}
