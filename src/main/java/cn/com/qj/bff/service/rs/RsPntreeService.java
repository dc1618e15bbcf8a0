package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import java.util.Map;
import org.springframework.stereotype.Repository;

@Repository
public class RsPntreeService extends SupperFacade {

    public RsPntreeReDomain getPntreeByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.pntree.getPntreeByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsPntreeReDomain.class);
    }
}
