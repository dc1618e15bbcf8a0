package cn.com.qj.bff.service.wl;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.wl.WlFreightExpDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class WlFreightTemService extends SupperFacade {

    public HtmlJsonReBean saveFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.saveFreightExp");
        pmap.putParamToJson("wlFreightExpDomain", wlFreightExpDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public WlFreightExpReDomain getFreightExp(Integer freightExpId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.getFreightExp");
        pmap.putParam("freightExpId", freightExpId);
        return htmlIBaseService.senReObject(pmap, WlFreightExpReDomain.class);
    }

    public WlFreightExpReDomain getFreightExpByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.getFreightExpByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, WlFreightExpReDomain.class);
    }

    // the member's templates: a query, so that the platform stand-in answers them all
    public List<WlFreightExpReDomain> getFreightExpByMemberCode(String memberCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.queryFreightExpByMemberCode");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, WlFreightExpReDomain.class);
    }

    public HtmlJsonReBean updateFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.updateFreightExp");
        pmap.putParamToJson("wlFreightExpDomain", wlFreightExpDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateAllFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.updateFreightExpByAll");
        pmap.putParamToJson("wlFreightExpDomain", wlFreightExpDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateFreightExpState(Integer freightExpId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.updateFreightExpState");
        pmap.putParam("freightExpId", freightExpId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.queryFreightExpPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WlFreightExpReDomain.class);
    }

    public HtmlJsonReBean saveFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.saveFreightExpall");
        pmap.putParamToJson("wlFreightExpallDomain", wlFreightExpallDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public WlFreightExpallReDomain getFreightExpall(Integer freightExpallId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.getFreightExpall");
        pmap.putParam("freightExpallId", freightExpallId);
        return htmlIBaseService.senReObject(pmap, WlFreightExpallReDomain.class);
    }

    public HtmlJsonReBean updateFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.updateFreightExpall");
        pmap.putParamToJson("wlFreightExpallDomain", wlFreightExpallDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteFreightExpall(Integer freightExpallId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.deleteFreightExpall");
        pmap.putParam("freightExpallId", freightExpallId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // the map's entries (freightExpallCode, tenantCode) go as the call's parameters
    public HtmlJsonReBean delFreightExpallByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.delFreightExpallByCode");
        pmap.putAll(map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<WlFreightExpallReDomain> queryFreightExpallPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.queryFreightExpallPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WlFreightExpallReDomain.class);
    }

    public HtmlJsonReBean updateFreightExpallState(Integer freightExpallId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.updateFreightExpallState");
        pmap.putParam("freightExpallId", freightExpallId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
