/*
 * Asks the platform to send goods data for a channel. Both methods send the channel and tenant
 * codes to a "dis.channelsendBase..." code through the inherited htmlIBaseService and return the
 * raw HtmlJsonReBean.
 */
package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import org.springframework.stereotype.Repository;

@Repository
public class DisChannelsendBaseService extends SupperFacade {

    public HtmlJsonReBean sendSaveDgoodsUpdate(String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channelsendBase.sendSaveDgoodsUpdate");
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Also sends batchCode, the one parameter it adds over sendSaveDgoodsUpdate.
     */
    public HtmlJsonReBean sendDgoodsRelease(String channelCode, String tenantCode, String batchCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channelsendBase.sendDgoodsRelease");
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("batchCode", batchCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
