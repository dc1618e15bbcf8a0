package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

// Users' credit accounts. The quota change and the account look-ups are named (updateCrpUrechargeBy..., getCrpUrechargeBy...)
// so that the platform changes or reads the account records themselves.
@Repository
public class CrpUrechargeService extends SupperFacade {

    public CrpUrechargeReDomain getCrpUrecharge(Integer rechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.urecharge.getCrpUrecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.senReObject(pmap, CrpUrechargeReDomain.class);
    }

    public HtmlJsonReBean updateCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.urecharge.updateCrpUrecharge");
        pmap.putParamToJson("crpUrechargeDomain", crpUrechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteCrpUrecharge(Integer rechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.urecharge.deleteCrpUrecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.urecharge.queryCrpUrechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrpUrechargeReDomain.class);
    }

    public HtmlJsonReBean updateCrpUrechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.urecharge.updateCrpUrechargeState");
        pmap.putParam("rechargeId", rechargeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean changeAvailableQuota(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.urecharge.updateCrpUrechargeByAvailableQuota");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public CrpUrechargeReDomain getCrpUrechargeByUserInfoCode(String tenantCode, String userinfoCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.urecharge.getCrpUrechargeByUserInfoCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userinfoCode", userinfoCode);
        return htmlIBaseService.senReObject(pmap, CrpUrechargeReDomain.class);
    }

    public CrpUrechargeReDomain queryCrpURechargeMoney(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.urecharge.getCrpUrechargeByMoney");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, CrpUrechargeReDomain.class);
    }
}
