/*
 * Runs one remote paged query for content list entries. The filter map goes into the request for
 * "cms.conttitle.queryContlistPage" under the key "map" through putParamToJson, and
 * htmlIBaseService returns the page typed as CmsContlistReDomain.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cms.CmsContlistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CmsConttitleService extends SupperFacade {

    public SupQueryResult<CmsContlistReDomain> queryContlistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.conttitle.queryContlistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsContlistReDomain.class);
    }
}
