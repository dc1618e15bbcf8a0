package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

@Repository
public class RsClasstreeService extends SupperFacade {

    public SupQueryResult<RsClasstreeReDomain> queryClasstreePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.queryClasstreePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsClasstreeReDomain.class);
    }

    public RsClasstreeReDomain getClasstreeByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.getClasstreeByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }

    public List<RsClasstreeReDomain> queryClasstreeByParent(String classCodeAll, String classtreeType, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.queryClasstreeByParent");
        pmap.putParam("classCodeAll", classCodeAll);
        pmap.putParam("classtreeType", classtreeType);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, RsClasstreeReDomain.class);
    }

    public RsClasstreeReDomain checkClasstreeName(String classtreeName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.classtree.getClasstreeByName");
        pmap.putParam("classtreeName", classtreeName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsClasstreeReDomain.class);
    }
}
