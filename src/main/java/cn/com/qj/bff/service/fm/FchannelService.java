/*
 * Offers three calls on Fchannel records: save, paged query and delete. Each builds a PostParamMap
 * for one route code, adds its arguments and sends it through the inherited htmlIBaseService. The
 * methods share no state and need no set order.
 */
package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFchannelDomainBean;
import cn.com.qj.bff.domain.fm.FmFchannelReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class FchannelService extends SupperFacade {


    /**
     * The domain bean travels as one parameter through putParamToJson, and the HtmlJsonReBean
     * reply carries the outcome, not the saved record.
     */
    public HtmlJsonReBean saveFchannel(FmFchannelDomainBean fmFchannelDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.fchannel.saveFchannel");
        pmap.putParamToJson("fmFchannelDomainBean", fmFchannelDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * The filter map goes in whole under the key map, and the page comes back as
     * FmFchannelReDomainBean rows.
     */
    public SupQueryResult<FmFchannelReDomainBean> queryFchannelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.fchannel.queryFchannelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, FmFchannelReDomainBean.class);
    }


    /**
     * Only the id is sent, as a plain parameter under fchannelId.
     */
    public HtmlJsonReBean deleteFchannel(Integer fchannelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.fchannel.deleteFchannel");
        pmap.putParam("fchannelId", fchannelId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
