/*
 * Wraps each credit-recharge call to the platform in the same three steps: build a PostParamMap
 * naming a "crp.recharge..." code, attach the arguments, and send it through the inherited
 * htmlIBaseService. Write calls return the HtmlJsonReBean without inspecting it. getCrpRecharge
 * maps one record, and the two page queries map SupQueryResult pages into CrpRechargeReDomain.
 * Entity and map arguments go in through putParamToJson, while ids and state numbers go in through
 * putParam. The class keeps no state of its own between calls.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpRechargeDomain;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

// Credit-limit applications. Audit, reply, quota and PC-list calls are named (updateCrpRechargeBy..., queryCrpRechargePageBy...)
// so that the platform updates or lists the application records themselves.
@Repository
public class CrpRechargeService extends SupperFacade {

    public HtmlJsonReBean saveCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.saveCrpRecharge");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the whole list in one request under "crpRechargeDomainList" instead of one
     * saveCrpRecharge call per entry.
     */
    public HtmlJsonReBean saveCrpRechargeBatch(List<CrpRechargeDomain> crpRechargeDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.saveCrpRechargeBatch");
        pmap.putParamToJson("crpRechargeDomainList", crpRechargeDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Looks a record up by its numeric id; senReObject maps the reply into a single
     * CrpRechargeReDomain.
     */
    public CrpRechargeReDomain getCrpRecharge(Integer rechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.getCrpRecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.senReObject(pmap, CrpRechargeReDomain.class);
    }

    public HtmlJsonReBean updateCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.updateCrpRecharge");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The Java name and the code string differ ("Blance" here, "ByBlance" in the code). The string
     * alone decides the remote target, so renaming the method changes nothing on the wire.
     */
    public HtmlJsonReBean updateCrpRechargeBlance(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.updateCrpRechargeByBlance");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCrpRechargeAndList(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.updateCrpRechargeByAndList");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteCrpRecharge(Integer rechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.deleteCrpRecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<CrpRechargeReDomain> queryCrpRechargePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.queryCrpRechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrpRechargeReDomain.class);
    }

    /**
     * Takes the same filter map and returns the same result type as queryCrpRechargePage, but aims
     * at the "ByPc" listing code.
     */
    public SupQueryResult<CrpRechargeReDomain> queryPcCrpRechargePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.queryCrpRechargePageByPc");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CrpRechargeReDomain.class);
    }

    /**
     * Sends the id, the new dataState and the oldDataState as separate plain parameters and the
     * extra map as JSON, all in one request.
     */
    public HtmlJsonReBean updateCrpRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.updateCrpRechargeState");
        pmap.putParam("rechargeId", rechargeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean auditCrpRecharge(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.updateCrpRechargeByAudit");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Differs from auditCrpRecharge only in the target code, the "AuditB2B" one; the map is passed
     * on in the same way.
     */
    public HtmlJsonReBean auditCrpRechargeB2B(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.updateCrpRechargeByAuditB2B");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The reply call takes a full domain object rather than a map, sent under the key
     * "crpRechargeDomain".
     */
    public HtmlJsonReBean replyCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.updateCrpRechargeByReply");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Passes the map to "updateBmoneyCrpTobeReturn"; the outcome reaches the caller through the
     * returned bean.
     */
    public HtmlJsonReBean updateBmoneyCrpTobeReturn(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.recharge.updateBmoneyCrpTobeReturn");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
