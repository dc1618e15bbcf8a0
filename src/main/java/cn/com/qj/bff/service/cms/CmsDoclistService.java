/*
 * Runs one remote paged query for document list entries. The filter map goes into the request for
 * "cms.doclist.queryDoclistPage" under the key "map" through putParamToJson, and htmlIBaseService
 * returns the page typed as CmsDoclistReDomainBean.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cms.CmsDoclistReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CmsDoclistService extends SupperFacade {

    public SupQueryResult<CmsDoclistReDomainBean> queryDoclistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.queryDoclistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsDoclistReDomainBean.class);
    }
}
