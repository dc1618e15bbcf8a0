package cn.com.qj.bff.service.dis;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.common.bean.DisChannel;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import java.util.List;
import java.util.Map;

@Repository
public class DisChannelService extends SupperFacade {
    /** The code of the first channel matching the map, or null. */
    public String queryChannelCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.queryChannelPage");
        pmap.putParamToJson("map", map);
        List<DisChannel> list = htmlIBaseService.senReList(pmap, DisChannel.class);
        return ListUtil.isEmpty(list) ? null : list.get(0).getChannelCode();
    }
}
