/*
 * Forwards channel calls to the platform, each built as a PostParamMap naming a "dis.channel..."
 * code and sent through the inherited htmlIBaseService. Writes return the raw HtmlJsonReBean,
 * look-ups by id or by tenant and channel code map one DisChannelReDomain, getUrl returns the
 * reply as a string, and queryChannelPage returns a typed page. queryChannelCode reuses the
 * page-query code but reads the reply as a plain list of DisChannel and takes one field from it.
 */
package cn.com.qj.bff.service.dis;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.domain.dis.DisChannelDomain;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import java.util.List;
import java.util.Map;

@Repository
public class DisChannelService extends SupperFacade {
    public HtmlJsonReBean saveChannel(DisChannelDomain disChannelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.saveChannel");
        pmap.putParamToJson("disChannelDomain", disChannelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateChannel(DisChannelDomain disChannelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.updateChannel");
        pmap.putParamToJson("disChannelDomain", disChannelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the id, the new dataState and the oldDataState; unlike the state updates in the other
     * services here, no extra map goes along.
     */
    public HtmlJsonReBean updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.updateChannelState");
        pmap.putParam("channelId", channelId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteChannel(Integer channelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.deleteChannel");
        pmap.putParam("channelId", channelId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Removes a channel by tenantCode and channelCode, the same pair getChannelByCode uses to read
     * one.
     */
    public HtmlJsonReBean deleteChannelByCode(String tenantCode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.deleteChannelByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public DisChannelReDomain getChannel(Integer channelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.getChannel");
        pmap.putParam("channelId", channelId);
        return htmlIBaseService.senReObject(pmap, DisChannelReDomain.class);
    }

    public DisChannelReDomain getChannelByCode(String tenantCode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.getChannelByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return htmlIBaseService.senReObject(pmap, DisChannelReDomain.class);
    }

    public SupQueryResult<DisChannelReDomain> queryChannelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.queryChannelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelReDomain.class);
    }

    /**
     * Gets the reply through sendMesReJson as a String rather than a bean, and hands it to the
     * caller without parsing it.
     */
    public String getUrl(String channelCode, String memberCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.getUrl");
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * Takes no parameters, so the request carries only its code.
     */
    public HtmlJsonReBean queryChannelLoadCache() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.queryChannelLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** The code of the first channel matching the map, or null. */
    public String queryChannelCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channel.queryChannelPage");
        pmap.putParamToJson("map", map);
        // senReList reads the same page query as a List of DisChannel rather than as a
        // SupQueryResult of DisChannelReDomain.
        List<DisChannel> list = htmlIBaseService.senReList(pmap, DisChannel.class);
        // Only the first element's code is used. If the map matches two channels, the one the
        // platform lists first wins; an empty list yields null.
        return ListUtil.isEmpty(list) ? null : list.get(0).getChannelCode();
    }
}
