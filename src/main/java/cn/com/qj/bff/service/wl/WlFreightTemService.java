package cn.com.qj.bff.service.wl;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

@Repository
public class WlFreightTemService extends SupperFacade {

    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.queryFreightExpPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WlFreightExpReDomain.class);
    }
}
