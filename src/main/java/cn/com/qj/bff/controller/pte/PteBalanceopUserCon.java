/*
 * Serves operator-side pending-settlement flow records through three endpoints: a lookup by id, a
 * paged query and an Excel export. The paged query and the export both start from the parameter
 * map that assemMapParam builds from the request. Before the export runs, the member filters are
 * rewritten and a template name is chosen; the map, the template and a query router name then go
 * to exportExcelAsy. The makeExcelData override turns a JSON-serialized SupQueryResult into one
 * field map per PteBalanceopReDomain.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteBalanceopReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.pte.PteBalanceopService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pte/balanceopUser", name = "运营端待结算流水")
public class PteBalanceopUserCon extends SpringmvnNewController {

    /**
     * Prefix for log keys, to which each method appends its own name, e.g.
     * "pte.balanceopUser.con.getBalanceop".
     */
    private static String CODE = "pte.balanceopUser.con";

    @Autowired
    private PteBalanceopService pteBalanceopService;

    @Override
    protected String getContext() {
        return "balanceopUser";
    }

    @RequestMapping(value = "getBalanceop.json", name = "获取待结算流水信息")
    @ResponseBody
    public PteBalanceopReDomain getBalanceop(Integer pteBalanceopId) {
        if (StringUtils.isBlank(pteBalanceopId)) {
            this.logger.error(CODE + ".getBalanceop", "param is null");
            return null;
        }
        return pteBalanceopService.getBalanceop(pteBalanceopId);
    }

    @RequestMapping(value = "queryBalanceopPage.json", name = "查询待结算流水分页列表")
    @ResponseBody
    public SupQueryResult<PteBalanceopReDomain> queryBalanceopPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // order and fuzzy are added only when a map was built; a null map reaches the service
        // unchanged.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pteBalanceopService.queryBalanceopPage(param);
    }

    @RequestMapping(value = "balanceopExcel.json", name = "结算单导出")
    @ResponseBody
    public HtmlJsonReBean orderExcel(HttpServletRequest request) {
        this.logger.info("结算导出第一行日志：{}");
        Map<String, Object> param = assemMapParam(request);
        String fileName = "balanceList";
        //租户配置了price_check时，使用请求中传入的导出模板
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", getTenantCode(request) + "-price_check-price_check");
        if (StringUtils.isNotBlank(flagStr)) {
            fileName = (String) param.get("excelTemplate");
        }
        // Channel and member filters sent by the client are dropped and replaced by memberMcode
        // from BaseInterUtil, so the export is filtered by the member resolved from the request.
        param.remove("channelCode");
        param.remove("memberCode");
        param.put("memberMcode", BaseInterUtil.getMemberCode(request));
        param.put("excelTemplate", fileName);
        this.logger.info("结算导出第二行日志：{}", fileName);
        // The template name travels both as an argument and in the map under excelTemplate; the
        // response below carries nothing back from this call.
        exportExcelAsy(param, request, fileName, "pte.balanceop.queryBalanceopPage");
        this.logger.info("结算导出第三行日志：{}", fileName);
        return new HtmlJsonReBean();
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // json must be a serialized SupQueryResult; a failed parse or an empty list is logged and
        // gives null, not an empty row list.
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            this.logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
        // The raw list is written back to JSON and re-read so that each entry is bound to
        // PteBalanceopReDomain.
        List<PteBalanceopReDomain> pteBalanceopReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PteBalanceopReDomain.class);
        if (ListUtil.isEmpty(pteBalanceopReDomainList)) {
            this.logger.error(CODE + ".makeExcelData.pteBalanceopReDomainList", " is null" + json);
            return null;
        }
        this.logger.debug(CODE + ".makeExcelData.pteBalanceopReDomainList.param", json);
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (PteBalanceopReDomain pte : pteBalanceopReDomainList) {
            // Each record is round-tripped through the non-default binder into a String-keyed map,
            // so the row keys depend on what that binder writes; row order follows the query list.
            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(pte), String.class, Object.class);
            mapList.add(objectToMap);
        }
        return mapList;
    }
}
