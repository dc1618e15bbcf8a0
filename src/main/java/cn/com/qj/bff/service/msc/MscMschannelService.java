/*
 * Offers one paged query over Mschannel records: the filter map goes to the msc route, and the
 * reply is read as MscMschannelReDomain rows.
 */
package cn.com.qj.bff.service.msc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.msc.MscMschannelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MscMschannelService extends SupperFacade {

    /**
     * The map goes in whole under the key map, with nothing checked here.
     */
    public SupQueryResult<MscMschannelReDomain> queryMschannelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("msc.mschannel.queryMschannelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, MscMschannelReDomain.class);
    }
}
