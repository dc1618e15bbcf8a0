package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

@Repository
public class DisChannelService extends SupperFacade {

    public String queryChannelCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.queryChannelCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    public SupQueryResult<DisChannelReDomain> queryChannelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.queryChannelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelReDomain.class);
    }
}
