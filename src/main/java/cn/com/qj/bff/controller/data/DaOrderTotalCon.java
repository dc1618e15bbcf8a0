/*
 * Spring MVC controller that exposes JSON endpoints for order total records and opset settings,
 * and hands storage and queries to DaOrderTotalService. Saving builds a record code from an
 * NmNoService sequence and stamps the tenant and channel taken from the request. Both list
 * endpoints turn request parameters into a map, set order and fuzzy, and then either return the
 * service page or, when exportFlag is "true", pass that same map to the inherited exportComExcel
 * with a header template and return null. makeExcelData overrides the base hook to turn query JSON
 * into export rows, and coverUserState rewrites their display fields.
 */
package cn.com.qj.bff.controller.data;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOpsetDomain;
import cn.com.qj.bff.domain.da.DaOrderTotalDomain;
import cn.com.qj.bff.domain.da.DaOrderTotalReDomain;
import cn.com.qj.bff.domain.um.ExcelExportTemplate;
import cn.com.qj.bff.service.da.DaOrderTotalService;
import cn.com.qj.bff.service.nm.NmNoService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/da/orderTotal", name = "汇总类型设置")
public class DaOrderTotalCon extends SpringmvnNewController {

    /**
     * Prefix for every log key written by this controller, so each key reads as the prefix plus
     * the method and field.
     */
    private static String CODE = "da.orderTotal.con";

    @Autowired
    private DaOrderTotalService daOrderTotalService;
    @Autowired
    NmNoService nmNoService;

    @Override
    protected String getContext() {
        return "orderTotal";
    }

    @RequestMapping(value = "saveOrderTotal.json", name = "对账单新增")
    @ResponseBody
    public HtmlJsonReBean saveOpset(HttpServletRequest request, String daOrderTotalDomain) {
        // Only null is rejected here; an empty or malformed string still goes to the JSON binder.
        if (null == daOrderTotalDomain) {
            logger.error(CODE + ".saveOrderTotal.daOrderTotalDomain", "daOrderTotalDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "daOrderTotalDomain is null");
        }
        DaOrderTotalDomain daOrderTotalDomainPage = (DaOrderTotalDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(daOrderTotalDomain, DaOrderTotalDomain.class);

        // The sequence number is scoped to the tenant in the request, with "DaOrderTotal" and
        // "daOrderTotal" as its keys.
        String orderTotalCode = nmNoService.createMaxBillNumber(null, "DaOrderTotal", "daOrderTotal", getTenantCode(request));
        // The code keeps only the last four characters of the sequence, so a number such as
        // "100057" becomes "DZD", then the eight-digit date, then "0057". The sequence must have
        // at least four characters or substring throws.
        orderTotalCode = "DZD" + DateUtils.getDateString(new Date(), "yyyyMMdd") + orderTotalCode.substring(orderTotalCode.length() - 4);
        daOrderTotalDomainPage.setOrderTotalCode(orderTotalCode);

        // Tenant and channel always come from the request and replace any values sent in the JSON
        // body.
        daOrderTotalDomainPage.setTenantCode(getTenantCode(request));
        daOrderTotalDomainPage.setChannelCode(getChannelCode(request));

        return daOrderTotalService.saveDaOrderTotal(daOrderTotalDomainPage);
    }

    @RequestMapping(value = "getOrderTotal.json", name = "获取对账单详情")
    @ResponseBody
    public DaOrderTotalReDomain getOrderTotal(Integer orderTotalId) {
        // A rejected id returns a null body rather than an error bean, so callers must treat an
        // empty response as "not found or invalid".
        if (StringUtils.isBlank(orderTotalId)) {
            logger.error(CODE + ".getOrderTotal.orderTotalId", "orderTotalId is null");
            return null;
        }
        return daOrderTotalService.getDaOrderTotal(orderTotalId);
    }

    @RequestMapping(value = "queryDaOrderTotalPage.json", name = "对账单查看列表以及导出功能")
    @ResponseBody
    public SupQueryResult<DaOrderTotalReDomain> queryDaOrderTotalPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // The order and fuzzy flags are added to whatever filter parameters the request
            // carried before the map reaches the service.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // channelCode is removed, so this list is not narrowed by channel. queryOrderTotalPage
        // below keeps it.
        param.remove("channelCode");
        // Boolean.valueOf is true only for "true" in any letter case. "1" or "yes" leaves export
        // off and returns a normal page.
        String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (!flag) {
            return daOrderTotalService.queryOrderTotalPage(param);
        }
        // In export mode the page is queried first only to test for rows; an empty result returns
        // null and no file is produced.
        SupQueryResult<DaOrderTotalReDomain> daOrderTotalReDomainSupQueryResult = daOrderTotalService.queryOrderTotalPage(param);
        if (ListUtil.isEmpty(daOrderTotalReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".queryDaOrderTotalPage.daOrderTotalReDomainSupQueryResult.getList()", "daOrderTotalReDomainSupQueryResult.getList() is null");
            return null;
        }
        // The fallback name applies when the request gives no fileName. queryDaOrderTotalPageComes
        // then replaces a blank name with its own default.
        String fileName = "daOrderTotalList";
        if (null != param && !EmptyUtil.isEmpty(param.get("fileName"))) {
            fileName = param.get("fileName") + "";
        }
        return queryDaOrderTotalPageComes(request, fileName, param);
    }

    @RequestMapping(value = "updateDaOrderTotalState.json", name = "更新对账单状态")
    @ResponseBody
    public HtmlJsonReBean updateDaOrderTotalState(String orderTotalId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(orderTotalId)) {
            logger.error(CODE + ".updateOpsetState.orderTotalId", "orderTotalId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orderTotalId is null");
        }
        if (null == dataState) {
            logger.error(CODE + ".updateOpsetState.dataState", "dataState is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dataState is null");
        }
        if (null == oldDataState) {
            logger.error(CODE + ".updateOpsetState.oldDataState", "oldDataState is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "oldDataState is null");
        }

        // The service receives the current time under orderTotalDate2 alongside the state change.
        Map<String, Object> map = new HashMap<>();
        map.put("orderTotalDate2", new Date());

        // The id arrives as a String and is parsed here, so a non-numeric id throws
        // NumberFormatException.
        return daOrderTotalService.updateOrderTotalState(Integer.valueOf(orderTotalId), dataState, oldDataState, map);
    }

    @RequestMapping(value = "updateOpset.json", name = "更新汇总类型设置")
    @ResponseBody
    public HtmlJsonReBean updateOpset(HttpServletRequest request, DaOpsetDomain daOpsetDomain) {
        if (null == daOpsetDomain) {
            logger.error(CODE + ".updateOpset", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is set from the request after binding, so a tenant sent by the client is
        // ignored.
        daOpsetDomain.setTenantCode(getTenantCode(request));
        return daOrderTotalService.updateOpset(daOpsetDomain);
    }

    @RequestMapping(value = "deleteOpset.json", name = "删除汇总类型设置")
    @ResponseBody
    public HtmlJsonReBean deleteOpset(Integer opsetId) {
        // A rejected id returns an error bean whose message is the text "null".
        if (StringUtils.isBlank(opsetId)) {
            logger.error(CODE + ".deleteOpset", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return daOrderTotalService.deleteOpset(opsetId);
    }

    protected SupQueryResult<DaOrderTotalReDomain> queryDaOrderTotalPageComes(HttpServletRequest request, String fileName, Map<String, Object> param) {
        if (StringUtils.isBlank(fileName)) {
            fileName = "对账单列表";
        }
        UserSession userSession = getUserSession(request);
        // With no session the export is still attempted, with an empty userCode.
        String userCode = (null == userSession) ? "" : userSession.getUserCode();
        Map<String, Object> infoMap = new HashMap<>();
        // The header map comes from the um-package ExcelExportTemplate, not the da-package one
        // used by queryOrderTotalPageCon.
        infoMap.put("headMap", ExcelExportTemplate.covertDaOrderTotalExcelParam());
        infoMap.put("userCode", userCode);
        infoMap.put("fileName", fileName);

        logger.debug(CODE + ".queryDaOrderTotalPageComes.params+infoMap", param  + "=:=" + infoMap);
        try {
            // The router name says which service query feeds the export. The template argument is
            // null on this path, and any exception is logged and swallowed, so the method returns
            // null in every case.
            exportComExcel(request, param, infoMap, "da.daordertotal.queryOrderTotalPage", null);
        } catch (Exception e) {
            logger.error(CODE + ".queryDaOrderTotalPageComes.exportExcel", "导出异常！", e);
        }
        return null;
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // The list elements from the generic parse are not typed, so they go back through JSON to
        // become DaOrderTotalReDomain objects. Each object is then turned into a map for one
        // spreadsheet row.
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            List<DaOrderTotalReDomain> daOrderTotalReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DaOrderTotalReDomain.class);
            // Null from this method means no rows. It happens when the parse fails or the list is
            // empty, and the raw JSON is logged.
            if (ListUtil.isEmpty(daOrderTotalReDomainList)) {
                logger.error(CODE + ".makeExcelData.daOrderTotalReDomainList", " is null" + json);
                return null;
            }
            List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();

            for (DaOrderTotalReDomain ur : daOrderTotalReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverUserState(objectToMap);
                mapList.add(stringObjectMap);
            }
            return mapList;
        }
        logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
        return null;
    }

    protected Map<String, Object> coverUserState(Map<String, Object> map) {
        // A missing dataState becomes 8888, which falls to the default branch: 0 gives "待还款"
        // (awaiting repayment), 1 gives "已完成" (completed), and 5 gives "未知状态:5". A missing state
        // gives "未知状态:null".
        Integer dataState = (null == map.get("dataState")) ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
        case 0:
            map.put("dataState", "待还款");
            break;
        case 1:
            map.put("dataState", "已完成");
            break;
        default:
            map.put("dataState", "未知状态:" + map.get("dataState"));
        }
        // Start and end are joined with a hyphen into one range cell. If orderTotalDate1 is
        // absent, the text ends in "-null".
        if(map.get("orderTotalDate")!=null){
            map.put("orderTotalDate", map.get("orderTotalDate") + "-" + map.get("orderTotalDate1"));
        }

        // Any non-null type, whatever its value, is shown as the fixed label "授信账单" (credit bill).
        if(map.get("orderTotalType")!=null){
            map.put("orderTotalType","授信账单");
        }
        return map;
    }
    
    @RequestMapping(value = "queryOrderTotalPage.json", name = "查询汇总数据分页列表")
    @ResponseBody
    public SupQueryResult<DaOrderTotalReDomain> queryOrderTotalPage(HttpServletRequest request) {
    	// Unlike queryDaOrderTotalPage, channelCode stays in the map, and there is no check for an
    	// empty result before export.
    	Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
        return queryOrderTotalPageCon(request, param);
    }

    public SupQueryResult<DaOrderTotalReDomain> queryOrderTotalPageCon(HttpServletRequest request, Map<String, Object> param) {
        String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
        // A missing excelTemplate becomes "", which matches no branch below.
        String excelTemplate=(null == param || null == param.get("excelTemplate")) ? "" : (String) param.get("excelTemplate");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
        	String fileName="";
            UserSession userSession = getUserSession(request);
            String userCode = (null == userSession) ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            // Only "gs", "gr" and "gys" pick a header set and file name. Any other template leaves
            // headMap unset and fileName empty.
            if(StringUtils.isNotBlank(excelTemplate)&&"gs".equals(excelTemplate)){//企业报告
                infoMap.put("headMap", cn.com.qj.bff.domain.da.ExcelExportTemplate.covertReportGsHeadExcelParam());
                fileName="enterpriseReport";
	         }else if("gr".equals(excelTemplate)){//个人报告
	             infoMap.put("headMap", cn.com.qj.bff.domain.da.ExcelExportTemplate.covertReportGrHeadExcelParam());
	             fileName="personalReport";
	         }else if("gys".equals(excelTemplate)){//供应商报告
	             infoMap.put("headMap", cn.com.qj.bff.domain.da.ExcelExportTemplate.covertReportGysHeadExcelParam());
	             fileName="supplierReport";
	         }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            // Logs the full parameter and info maps at error level on every export.
            logger.error(CODE+".queryOrderTotalPageCon.1111", param  + "=:=" + infoMap);
            try {
                // excelTemplate is passed through, so the same key reaches makeExcelData. Failures
                // are logged and the method returns null either way.
                exportComExcel(request, param, infoMap, "da.daordertotal.queryOrderTotalPage", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE+".queryOrderTotalPageCon.exportExcel", "导出异常！", e);
            }
            return null;
        }
        // Without export, the assembled map goes to the service unchanged, still including its
        // exportFlag and excelTemplate entries.
        return daOrderTotalService.queryOrderTotalPage(param);
    }

}
