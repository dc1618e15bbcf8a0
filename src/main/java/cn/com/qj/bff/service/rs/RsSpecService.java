/*
 * Serves spec data from the rs.spec API: pages of spec groups, specs and spec options, an update
 * of a spec group, and a single option lookup by name. Paged reads send the caller's map under the
 * key map and return a SupQueryResult. The update returns the HtmlJsonReBean from sendMesReBean.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSpecGroupDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsSpecService extends SupperFacade {

    public SupQueryResult<RsSpecGroupReDomain> querySpecGroupPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.querySpecGroupPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecGroupReDomain.class);
    }

    /**
     * Sends the whole group object under rsSpecGroupDomain.
     */
    public HtmlJsonReBean updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.updateSpecGroup");
        pmap.putParamToJson("rsSpecGroupDomain", rsSpecGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RsSpecReDomain> querySpecPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.querySpecPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecReDomain.class);
    }

    public SupQueryResult<RsSpecOptionReDomain> querySpecOptionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.querySpecOptionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecOptionReDomain.class);
    }

    /**
     * The method name differs from its API code: it calls rs.spec.getSpecOptionByName with
     * pntreeCode, specOptionName and tenantCode. The matching option comes back as one
     * RsSpecOptionReDomain, and the caller inspects that object to check the name.
     */
    public RsSpecOptionReDomain checkSpecName(String pntreeCode, String specOptionName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.getSpecOptionByName");
        pmap.putParam("pntreeCode", pntreeCode);
        pmap.putParam("specOptionName", specOptionName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsSpecOptionReDomain.class);
    }
}
