/*
 * Offers one paged query over Gextemp records: the filter map goes to the platform's gextemp route
 * and comes back as GeGextempReDomain rows.
 */
package cn.com.qj.bff.service.ge;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.ge.GeGextempReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class GeGextempService extends SupperFacade {

    /**
     * No keys are checked or added here; the map goes in whole under the key map.
     */
    public SupQueryResult<GeGextempReDomain> queryGextempPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.queryGextempPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GeGextempReDomain.class);
    }
}
