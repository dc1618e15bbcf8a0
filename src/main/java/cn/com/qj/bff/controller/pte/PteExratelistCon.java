/*
 * Provides create, read, update, delete, paging and state-change endpoints for exchange-rate
 * detail settings, delegating each to PteExratelistService. Save and update take the record as a
 * JSON string in exratelistDomainStr instead of bound form fields, parse it with the non-default
 * binder, then overwrite the channel and tenant codes from the request. Save also sets the member
 * code from the session user. Lookup and delete take an Integer id, while the state change takes
 * the id as text and parses it.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteExratelistDomain;
import cn.com.qj.bff.domain.pte.PteExratelistReDomain;
import cn.com.qj.bff.service.pte.PteExratelistService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pte/exratelist", name = "汇率明细设置")
public class PteExratelistCon extends SpringmvcController {

    /**
     * Prefix for log keys; each method appends its own name, e.g.
     * "pte.exratelist.con.saveExratelist".
     */
    private static String CODE = "pte.exratelist.con";

    @Autowired
    private PteExratelistService pteExratelistService;

    @Override
    protected String getContext() {
        return "exratelist";
    }

    @RequestMapping(value = "saveExratelist.json", name = "增加汇率明细设置")
    @ResponseBody
    public HtmlJsonReBean saveExratelist(HttpServletRequest request, String exratelistDomainStr) {
        // Only an empty string is rejected here; any other text goes to the JSON binder.
        if (StringUtils.isEmpty(exratelistDomainStr)) {
            this.logger.error(CODE + ".saveExratelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PteExratelistDomain pteExratelistDomain = (PteExratelistDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(exratelistDomainStr, PteExratelistDomain.class);
        // Channel and tenant codes from the request replace any values the JSON carried for these
        // fields.
        pteExratelistDomain.setChannelCode(getChannelCode(request));
        pteExratelistDomain.setTenantCode(getTenantCode(request));
        // Member code is the session user's userCode, so a request without a user session fails on
        // this line.
        pteExratelistDomain.setMemberCode(getUserSession(request).getUserCode());
        return pteExratelistService.saveExratelist(pteExratelistDomain);
    }

    @RequestMapping(value = "getExratelist.json", name = "获取汇率明细设置信息")
    @ResponseBody
    public PteExratelistReDomain getExratelist(Integer pteExratelistId) {
        // A blank id is logged and answered with a null body without querying the service.
        if (StringUtils.isBlank(pteExratelistId)) {
            this.logger.error(CODE + ".getExratelist", "param is null");
            return null;
        }
        return this.pteExratelistService.getExratelist(pteExratelistId);
    }

    @RequestMapping(value = "updateExratelist.json", name = "更新汇率明细设置")
    @ResponseBody
    public HtmlJsonReBean updateExratelist(HttpServletRequest request, String exratelistDomainStr) {
        if (StringUtils.isEmpty(exratelistDomainStr)) {
            this.logger.error(CODE + ".updateExratelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PteExratelistDomain pteExratelistDomain = (PteExratelistDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(exratelistDomainStr, PteExratelistDomain.class);
        // Update restamps channel and tenant but leaves member code as parsed from the JSON.
        pteExratelistDomain.setChannelCode(getChannelCode(request));
        pteExratelistDomain.setTenantCode(getTenantCode(request));
        return pteExratelistService.updateExratelist(pteExratelistDomain);
    }

    @RequestMapping(value = "deleteExratelist.json", name = "删除汇率明细设置")
    @ResponseBody
    public HtmlJsonReBean deleteExratelist(Integer pteExratelistId) {
        if (StringUtils.isBlank(pteExratelistId)) {
            this.logger.error(CODE + ".deleteExratelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteExratelistService.deleteExratelist(pteExratelistId);
    }

    @RequestMapping(value = "queryExratelistPage.json", name = "查询汇率明细设置分页列表")
    @ResponseBody
    public SupQueryResult<PteExratelistReDomain> queryExratelistPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Flags are added only to a non-null map; the service gets ordered, fuzzy matching for
            // the paged list.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pteExratelistService.queryExratelistPage(param);
    }

    @RequestMapping(value = "updateExratelistState.json", name = "更新汇率明细设置状态")
    @ResponseBody
    public HtmlJsonReBean updateExratelistState(String pteExratelistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pteExratelistId)) {
            this.logger.error(CODE + ".updateExratelistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The text id is parsed with Integer.valueOf, so a value such as "7x" throws
        // NumberFormatException before the service is called; the final service argument is always
        // null.
        return pteExratelistService.updateExratelistState(Integer.valueOf(pteExratelistId), dataState, oldDataState, null);
    }
}
