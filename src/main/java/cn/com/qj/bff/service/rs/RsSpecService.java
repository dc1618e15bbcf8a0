package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSpecGroupDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;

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

    public HtmlJsonReBean updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.updateSpecGroup");
        pmap.putParamToJson("rsSpecGroupDomain", rsSpecGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
