/*
 * Provides create, read, update, delete, paging and state-change endpoints for currency settings,
 * each passing its input on to PteCurrencyService. Writes stamp ownership from the request: save
 * sets the tenant code and the session user's code as member code, while update sets only the
 * tenant code. Calls by id reject a blank id before reaching the service, with an ERRORCODE bean
 * or, for the lookup, a null body.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteCurrencyDomain;
import cn.com.qj.bff.domain.pte.PteCurrencyReDomain;
import cn.com.qj.bff.service.pte.PteCurrencyService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pte/currency", name = "货币设置")
public class PteCurrencyCon extends SpringmvcController {

    /**
     * Prefix for log keys; each method appends its own name.
     */
    private static String CODE = "pte.currency.con";

    @Autowired
    private PteCurrencyService pteCurrencyService;

    @Override
    protected String getContext() {
        return "currency";
    }

    @RequestMapping(value = "saveCurrency.json", name = "增加货币设置")
    @ResponseBody
    public HtmlJsonReBean saveCurrency(HttpServletRequest request, PteCurrencyDomain pteCurrencyDomain) {
        if (null == pteCurrencyDomain) {
            this.logger.error(CODE + ".saveCurrency", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        pteCurrencyDomain.setTenantCode(getTenantCode(request));
        pteCurrencyDomain.setTenantCode(getTenantCode(request));
        // Member code comes from the logged-in user's userCode, not from request fields, so
        // getUserSession must return a session here or this line throws.
        pteCurrencyDomain.setMemberCode(getUserSession(request).getUserCode());
        return pteCurrencyService.saveCurrency(pteCurrencyDomain);
    }

    @RequestMapping(value = "getCurrency.json", name = "获取货币设置信息")
    @ResponseBody
    public PteCurrencyReDomain getCurrency(Integer pteCurrencyId) {
        if (StringUtils.isBlank(pteCurrencyId)) {
            this.logger.error(CODE + ".getCurrency", "param is null");
            return null;
        }
        return this.pteCurrencyService.getCurrency(pteCurrencyId);
    }

    @RequestMapping(value = "updateCurrency.json", name = "更新货币设置")
    @ResponseBody
    public HtmlJsonReBean updateCurrency(HttpServletRequest request, PteCurrencyDomain pteCurrencyDomain) {
        if (null == pteCurrencyDomain) {
            this.logger.error(CODE + ".updateCurrency", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike save, member code is not overwritten, so whatever value the request bound is
        // passed to the service.
        pteCurrencyDomain.setTenantCode(getTenantCode(request));
        return pteCurrencyService.updateCurrency(pteCurrencyDomain);
    }

    @RequestMapping(value = "deleteCurrency.json", name = "删除货币设置")
    @ResponseBody
    public HtmlJsonReBean deleteCurrency(Integer pteCurrencyId) {
        if (StringUtils.isBlank(pteCurrencyId)) {
            this.logger.error(CODE + ".deleteCurrency", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteCurrencyService.deleteCurrency(pteCurrencyId);
    }

    @RequestMapping(value = "queryCurrencyPage.json", name = "查询货币设置分页列表")
    @ResponseBody
    public SupQueryResult<PteCurrencyReDomain> queryCurrencyPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Paged listing always asks the service for ordered, fuzzy matching when a parameter
            // map exists.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pteCurrencyService.queryCurrencyPage(param);
    }

    @RequestMapping(value = "updateCurrencyState.json", name = "更新货币设置状态")
    @ResponseBody
    public HtmlJsonReBean updateCurrencyState(String pteCurrencyId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pteCurrencyId)) {
            this.logger.error(CODE + ".updateCurrencyState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as text and is parsed with Integer.valueOf, so a non-numeric value such
        // as "12a" throws NumberFormatException; both state values pass through as given, with
        // null for the last service argument.
        return pteCurrencyService.updateCurrencyState(Integer.valueOf(pteCurrencyId), dataState, oldDataState, null);
    }
}
