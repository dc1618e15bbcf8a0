/*
 * Offers one paged query over gift records: the filter map goes to the platform's gift route and
 * comes back as GtGiftReDomain rows.
 */
package cn.com.qj.bff.service.gt;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.gt.GtGiftReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class GtGiftService extends SupperFacade {

    /**
     * The map is forwarded whole under the key map, with nothing checked here.
     */
    public SupQueryResult<GtGiftReDomain> queryGiftPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gt.gift.queryGiftPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GtGiftReDomain.class);
    }
}
