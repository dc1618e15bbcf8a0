/*
 * Spring MVC controller that serves JSON endpoints for user credit-limit records under
 * /web/crp/CrpUrecharge. Reads and writes go to CrpUrechargeService, and list results are enriched
 * with figures from the recharge, ledger-line and CP recharge services. Most page queries follow
 * one pattern: build a parameter map from the request, add the order and fuzzy flags, and then
 * either start an export and return null or run the query and post-process the page. Excel rows
 * are built in makeExcelData, which picks one of three layouts by template name and uses the
 * private cover helpers to format money and date columns.
 */
package cn.com.qj.bff.controller.crp;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpRechargeDomain;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistReDomain;
import cn.com.qj.bff.service.cp.CpRechargeService;
import cn.com.qj.bff.service.crp.CrpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargelistService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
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

/**
 * 用户信用额度申请接口
 *
 */
@Controller
@RequestMapping(value = "/web/crp/CrpUrecharge", name = "用户信用额度")
public class CrpUrechargeCon extends SpringmvnNewController{
    /**
     * Supplies this controller's fixed context name to the overridden base-controller hook.
     */
    @Override
    protected String getContext() {
        return "CrpUrecharge";
    }

    /**
     * Prefix for log tags; each method appends its own name, for example CODE +
     * ".getCrpUrecharge".
     */
    private static String CODE = "crp.CrpUrecharge.con";

    /**
     * Holds the credit-limit record itself; every write endpoint in this controller delegates to
     * it.
     */
    @Autowired
    private CrpUrechargeService crpUrechargeService;
    private VdFaccountOuterService vdFaccountOuterService;
    /**
     * Ledger lines per user and mode, read only when building rows for the
     * CrpUrechargePageListExport layout.
     */
    @Autowired
    private CrpUrechargelistService crpUrechargelistService;
    /**
     * Recharge entries, read to recompute used amounts for page and export rows and to sum pending
     * releases in checkCrpUrechargeRelease.
     */
    @Autowired
    private CrpRechargeService crpRechargeService;
    /**
     * Used only to turn a ledger line's rechargeUrl into the fchannelCode shown in the
     * rechargeName9 column.
     */
    @Autowired
    private CpRechargeService cpRechargeService;
    /**
     * 获取用户信用额度申请信息
     *
     * @param rechargeId
     * @return
     */
    @RequestMapping(value = "getCrpUrecharge.json", name = "获取用户信用额度申请信息")
    @ResponseBody
    public CrpUrechargeReDomain getCrpUrecharge(Integer rechargeId) {
        // A missing id yields a null result rather than an error bean, so the caller receives no
        // record and no error message.
        if (StringUtils.isBlank(rechargeId)) {
            logger.error(CODE + ".getCrpUrecharge", "param is null");
            return null;
        }
        return crpUrechargeService.getCrpUrecharge(rechargeId);
    }

    /**
     * 更新用户信用额度申请
     *
     * @param crpUrechargeDomain 用户信用额度申请
     * @return
     */
    @RequestMapping(value = "updateCrpUrecharge.json", name = "更新用户信用额度申请")
    @ResponseBody
    public HtmlJsonReBean updateCrpUrecharge(HttpServletRequest request, CrpUrechargeDomain crpUrechargeDomain) {
        if (null == crpUrechargeDomain) {
            logger.error(CODE + ".updateCrpUrecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code is read from the request and overwrites any value bound from the
        // submitted form before the update is delegated.
        crpUrechargeDomain.setTenantCode(getTenantCode(request));
        return crpUrechargeService.updateCrpUrecharge(crpUrechargeDomain);
    }

    /**
     * 删除用户信用额度申请
     *
     * @param rechargeId
     * @return
     */
    @RequestMapping(value = "deleteCrpUrecharge.json", name = "删除用户信用额度申请")
    @ResponseBody
    public HtmlJsonReBean deleteCrpUrecharge(Integer rechargeId) {
        // Unlike getCrpUrecharge, a missing id here returns an error bean carrying the text "null"
        // instead of a bare null.
        if (StringUtils.isBlank(rechargeId)) {
            logger.error(CODE + ".deleteCrpUrecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return crpUrechargeService.deleteCrpUrecharge(rechargeId);
    }

    /**
     * 查询用户信用额度申请分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCrpUrechargePage.json", name = "查询用户信用额度申请分页列表")
    @ResponseBody
    public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePage(HttpServletRequest request) {
        // The query map is built from request parameters, and the order and fuzzy flags are added
        // so the service query runs with both set to true.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // exportFlag arrives as a string; a missing value defaults to "false", and Boolean.valueOf
        // accepts only a case-insensitive "true", so for example "1" or "yes" take the normal
        // query path.
        String exportFlag = null==param.get("exportFlag") ? "false":(String)param.get("exportFlag");
        Boolean flag=Boolean.valueOf(exportFlag);
        if (flag) {
            // Export path: the file uses the same parameter map, ExcelExportTemplate's header map,
            // the requesting user's code and a fixed file name. Failures are only logged, and the
            // endpoint returns null either way, so the caller never gets page data back when
            // exporting.
            UserSession userSession = getUserSession(request);
            String userCode=userSession.getUserCode();
            Map<String, Object>infoMap=new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
            infoMap.put("userCode",userCode);
            infoMap.put("fileName", "用户信用额度信息");
            try{
                exportComExcel(request, param, infoMap, "crp.send.queryCrpURechargePageList",null);
            }catch (Exception e){
                logger.error(this.CODE + ".queryDgoodsScopelistPage.json","导出异常！",e);
            }
            return null;
        }
        // Normal path returns the service page as is, without the used-amount recomputation done
        // by queryCrpUrechargePageStr.
        return crpUrechargeService.queryCrpUrechargePage(param);
    }

    /**
     * 查询用户信用额度申请分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCrpUrechargeB2BPage.json", name = "查询用户信用额度申请分页列表")
    @ResponseBody
    public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargeB2BPage(HttpServletRequest request) {
        // Same flow as queryCrpUrechargePage, including the export branch and the final query,
        // except for the parameter removal below.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // channelCode is dropped from the request parameters, so this B2B list is queried without
        // a channel filter.
        param.remove("channelCode");
        String exportFlag = null==param.get("exportFlag") ? "false":(String)param.get("exportFlag");
        Boolean flag=Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = getUserSession(request);
            String userCode=userSession.getUserCode();
            Map<String, Object>infoMap=new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
            infoMap.put("userCode",userCode);
            infoMap.put("fileName", "用户信用额度信息");
            try{
                exportComExcel(request, param, infoMap, "crp.send.queryCrpURechargePageList",null);
            }catch (Exception e){
                logger.error(this.CODE + ".queryDgoodsScopelistPage.json","导出异常！",e);
            }
            return null;
        }
        return crpUrechargeService.queryCrpUrechargePage(param);
    }

    /**
     * 查询用户信用额度申请分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCrpUrechargePageStr.json", name = "查询用户信用额度申请分页列表")
    @ResponseBody
    public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePageStr(HttpServletRequest request) {
        // Starts like queryCrpUrechargePage, but it adds a second template-driven export route and
        // recomputes each record's used amount before returning.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String exportFlag = null==param.get("exportFlag") ? "false":(String)param.get("exportFlag");
        Boolean flag=Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = getUserSession(request);
            String userCode=userSession.getUserCode();
            Map<String, Object>infoMap=new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
            infoMap.put("userCode",userCode);
            infoMap.put("fileName", "用户信用额度信息");
            try{
                exportComExcel(request, param, infoMap, "crp.send.queryCrpURechargePageList",null);
            }catch (Exception e){
                logger.error(this.CODE + ".queryDgoodsScopelistPage.json","导出异常！",e);
            }
            return null;
        }

        //导出
        if (param.containsKey("excelTemplate")) {
            // Second export route, used when exportFlag is not true but excelTemplate is present.
            // Only the two known template names are carried into fileName; any other value leaves
            // it empty. The same two names select the row layouts in makeExcelData.
            String fileName = "";
            if (StringUtils.equals((String) param.get("excelTemplate"), "CrpUrechargePageExport")) {
                fileName = "CrpUrechargePageExport";
            } else if (StringUtils.equals((String) param.get("excelTemplate"), "CrpUrechargePageListExport")) {
                fileName = "CrpUrechargePageListExport";
            }
            logger.error(".queryUpointsPageToStr.param", param.toString() + "====" + fileName);
            exportExcelAsy(param, request, fileName, "crp.send.queryCrpURechargePageList");
            return null;
        }
        // Page path: each record's rechargeUmoney is replaced by a net used amount summed from its
        // recharge entries.
        SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult = crpUrechargeService.queryCrpUrechargePage(param);

        if (null != crpUrechargeReDomainSupQueryResult && !ListUtil.isEmpty(crpUrechargeReDomainSupQueryResult.getList())) {
            for (CrpUrechargeReDomain crpUrechargeReDomain : crpUrechargeReDomainSupQueryResult.getList()) {
                // Today's date is truncated to midnight by formatting it as yyyy-MM-dd and parsing
                // it back; the result goes to the recharge query as rechargeEndStr.
                Date vf = new Date();
                String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
                Date newDate = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");

                // The lookup keys tie the recharge entries to the same tenant, user and
                // rechargeMode as the credit record being enriched.
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("tenantCode", crpUrechargeReDomain.getTenantCode());
                stringObjectMap.put("userinfoCode", crpUrechargeReDomain.getUserinfoCode());
                stringObjectMap.put("rechargeEndStr", newDate);
                stringObjectMap.put("rechargeMode", crpUrechargeReDomain.getRechargeMode());
                SupQueryResult<CrpRechargeReDomain> queryResult = crpRechargeService.queryPcCrpRechargePage(stringObjectMap);
                if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
                    // Adds up rechargeUmoney minus rechargeBmoney over all returned entries,
                    // treating a missing amount as zero; for example, entries (100, 30) and (50,
                    // null) give 70 + 50 = 120. The lambda also writes each entry's net value back
                    // into its own rechargeUmoney.
                    BigDecimal AllUmoney = queryResult.getList().stream().map(p -> {
                        if (EmptyUtil.isEmpty(p.getRechargeUmoney())) {
                            p.setRechargeUmoney(BigDecimal.ZERO);
                        }
                        if (EmptyUtil.isEmpty(p.getRechargeBmoney())) {
                            p.setRechargeBmoney(BigDecimal.ZERO);
                        }
                        p.setRechargeUmoney(p.getRechargeUmoney().subtract(p.getRechargeBmoney()));
                        return p.getRechargeUmoney();
                    }).reduce(BigDecimal.ZERO, BigDecimal::add);
                    crpUrechargeReDomain.setRechargeUmoney(AllUmoney);
                } else {
                    // When no entries match, the used amount becomes null rather than zero, and
                    // the lookup keys are logged.
                    crpUrechargeReDomain.setRechargeUmoney(null);
                    logger.error(CODE + ".queryDgoodsScopelistPage.json", stringObjectMap);
                }
            }
        }
        return crpUrechargeReDomainSupQueryResult;
    }

    /**
     * 更新用户信用额度申请状态
     *
     * @param rechargeId
     * @param dataState
     * @return
     */
    @RequestMapping(value = "updateCrpUrechargeState.json", name = "更新用户信用额度申请状态")
    @ResponseBody
    public HtmlJsonReBean updateCrpUrechargeState(String rechargeId, Integer dataState, Integer oldDataState) {
        // The id comes in as a string and is parsed with Integer.valueOf, so a non-numeric id
        // throws NumberFormatException before the service is reached. dataState and oldDataState
        // pass through unchanged, and the last service argument is null.
        if (StringUtils.isBlank(rechargeId)) {
            logger.error(CODE + ".updateCrpUrechargeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return crpUrechargeService.updateCrpUrechargeState(Integer.valueOf(rechargeId), dataState, oldDataState, null);
    }

    /**
     * 变更用户可用信用额度
     */
    @RequestMapping(value = "changeAvailableQuota.json", name = "变更用户可用信用额度")
    @ResponseBody
    public HtmlJsonReBean changeAvailableQuota( HttpServletRequest request) {
        // The whole request parameter map is handed to the service unchanged; only a null map is
        // rejected here.
        Map<String, Object> param = assemMapParam(request);
        if (param == null) {
            logger.error(CODE + ".changeAvailableQuota", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return crpUrechargeService.changeAvailableQuota(param);
    }

    /**
     * 检查用户是否存在额度
     * @param request
     * @param userInfoCode
     * @return
     */
    @RequestMapping(value = "checkCrpRecharge.json", name = "检查用户是否存在额度")
    @ResponseBody
    public HtmlJsonReBean checkCrpRecharge( HttpServletRequest request, String userInfoCode) {
        // Only a null code is rejected, and that case returns a bare null; an empty string still
        // reaches the lookup, whose result is wrapped in an HtmlJsonReBean together with the
        // request's tenant code.
        if (userInfoCode==null) {
            logger.error(CODE + ".checkCrpRecharge", "param is null");
            return null;
        }
        return new HtmlJsonReBean( crpUrechargeService.getCrpUrechargeByUserInfoCode(getTenantCode(request),userInfoCode));
    }

    /**
     * Builds Excel rows from one serialized page result, choosing the layout by excelTemplate.
     * CrpUrechargePageExport gives one row per credit record with a recomputed used amount.
     * CrpUrechargePageListExport gives one row per ledger line of each record, or one bare row
     * when a record has no lines. Any other value, null included, gives raw record fields plus
     * frozenQuota. Each layout returns null when the page list is empty.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // The JSON is parsed into an untyped SupQueryResult; each branch then reserializes its
        // list and parses it again to get typed CrpUrechargeReDomain objects.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<Map<String, Object>> mapList = new ArrayList<>();

        if ("CrpUrechargePageExport".equals(excelTemplate)) {
            List<CrpUrechargeReDomain> crpUrechargeReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CrpUrechargeReDomain.class);
            if (ListUtil.isEmpty(crpUrechargeReDomainList)) {
                return null;
            }
            for (CrpUrechargeReDomain crpUrechargeReDomain : crpUrechargeReDomainList) {
                // Repeats the used-amount recomputation from queryCrpUrechargePageStr for each
                // exported record, so the rechargeUmoney column shows the net figure or an empty
                // cell when no entries match.
                Date vf = new Date();
                String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
                Date newDate = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");

                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("tenantCode", crpUrechargeReDomain.getTenantCode());
                stringObjectMap.put("userinfoCode", crpUrechargeReDomain.getUserinfoCode());
                stringObjectMap.put("rechargeEndStr", newDate);
                stringObjectMap.put("rechargeMode", crpUrechargeReDomain.getRechargeMode());
                SupQueryResult<CrpRechargeReDomain> queryResult = crpRechargeService.queryPcCrpRechargePage(stringObjectMap);
                if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
                    BigDecimal AllUmoney = queryResult.getList().stream().map(p -> {
                        if (EmptyUtil.isEmpty(p.getRechargeUmoney())) {
                            p.setRechargeUmoney(BigDecimal.ZERO);
                        }
                        if (EmptyUtil.isEmpty(p.getRechargeBmoney())) {
                            p.setRechargeBmoney(BigDecimal.ZERO);
                        }
                        p.setRechargeUmoney(p.getRechargeUmoney().subtract(p.getRechargeBmoney()));
                        return p.getRechargeUmoney();
                    }).reduce(BigDecimal.ZERO, BigDecimal::add);
                    crpUrechargeReDomain.setRechargeUmoney(AllUmoney);
                } else {
                    crpUrechargeReDomain.setRechargeUmoney(null);
                    logger.error(CODE + ".queryDgoodsScopelistPage.json", stringObjectMap);
                }

                // The record is flattened to a map with the non-default binder, and
                // coverUpointsAndListExcel then overwrites the money and date columns with
                // formatted values.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeReDomain), String.class, Object.class);
                mapList.add(coverUpointsAndListExcel(objectToMap, crpUrechargeReDomain));

            }
        } else if ("CrpUrechargePageListExport".equals(excelTemplate)) {
            List<CrpUrechargeReDomain> crpUrechargeReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CrpUrechargeReDomain.class);
            if (ListUtil.isEmpty(crpUrechargeReDomainList)) {
                return null;
            }
            // Each record first gets the same used-amount recomputation, then expands into
            // ledger-line rows below.
            for (CrpUrechargeReDomain crpUrechargeReDomain : crpUrechargeReDomainList) {
                Date vf = new Date();
                String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
                Date newDate = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");

                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("tenantCode", crpUrechargeReDomain.getTenantCode());
                stringObjectMap.put("userinfoCode", crpUrechargeReDomain.getUserinfoCode());
                stringObjectMap.put("rechargeEndStr", newDate);
                stringObjectMap.put("rechargeMode", crpUrechargeReDomain.getRechargeMode());
                SupQueryResult<CrpRechargeReDomain> queryResult = crpRechargeService.queryPcCrpRechargePage(stringObjectMap);
                if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
                    BigDecimal AllUmoney = queryResult.getList().stream().map(p -> {
                        if (EmptyUtil.isEmpty(p.getRechargeUmoney())) {
                            p.setRechargeUmoney(BigDecimal.ZERO);
                        }
                        if (EmptyUtil.isEmpty(p.getRechargeBmoney())) {
                            p.setRechargeBmoney(BigDecimal.ZERO);
                        }
                        p.setRechargeUmoney(p.getRechargeUmoney().subtract(p.getRechargeBmoney()));
                        return p.getRechargeUmoney();
                    }).reduce(BigDecimal.ZERO, BigDecimal::add);
                    crpUrechargeReDomain.setRechargeUmoney(AllUmoney);
                } else {
                    crpUrechargeReDomain.setRechargeUmoney(null);
                    logger.error(CODE + ".queryDgoodsScopelistPage.json", stringObjectMap);
                }

                // Ledger lines for this user and mode, limited to the recharge types listed in the
                // comma-separated string.
                SupQueryResult<CrpUrechargelistReDomain> crpUrechargelistReDomainSupQueryResult = crpUrechargelistService.queryCrpUrechargelistPage(new HashMap<String, Object>() {
                    {
                        put("userinfoCode", crpUrechargeReDomain.getUserinfoCode());
                        put("rechargeMode", crpUrechargeReDomain.getRechargeMode());
                        put("rechargeType", "0,6,8,9,25,26");
                    }
                });
                // Each ledger line becomes its own row. When a line carries a rechargeUrl, its
                // rechargeName9 is replaced by the fchannelCode of the first CP recharge found for
                // that url and tenant, or set to null if none is found.
                if (!EmptyUtil.isEmpty(crpUrechargelistReDomainSupQueryResult) && ListUtil.isNotEmpty(crpUrechargelistReDomainSupQueryResult.getList())) {
                    for (CrpUrechargelistReDomain crpUrechargelistReDomain : crpUrechargelistReDomainSupQueryResult.getList()) {
                        if (StringUtils.isNotBlank(crpUrechargelistReDomain.getRechargeUrl())) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("rechargeUrl", crpUrechargelistReDomain.getRechargeUrl());
                            map.put("tenantCode", crpUrechargelistReDomain.getTenantCode());
                            SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResult = cpRechargeService.queryRechargePage(map);
                            if (ListUtil.isNotEmpty(cpRechargeReDomainSupQueryResult.getList())) {
                                crpUrechargelistReDomain.setRechargeName9(cpRechargeReDomainSupQueryResult.getList().get(0).getFchannelCode());
                            } else {
                                crpUrechargelistReDomain.setRechargeName9(null);
                            }
                        }
                        // The record map is rebuilt for every line, so rows for the same record
                        // never share one map instance that a later line would overwrite.
                        Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeReDomain), String.class, Object.class);
                        mapList.add(coverUpointsOrListExcel(objectToMap, crpUrechargeReDomain, crpUrechargelistReDomain));
                    }
                } else {
                    // No ledger lines: a single row for the record alone, with the ledger-only
                    // columns set to empty strings.
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeReDomain), String.class, Object.class);
                    // Mode "1" records put their total under rechargeAllmoney1 and leave
                    // rechargeAllmoney empty; other modes use rechargeAllmoney. Amounts are cut to
                    // two decimals with ROUND_FLOOR, so 12.349 becomes 12.34 and -1.005 becomes
                    // -1.01.
                    if (StringUtils.equals(crpUrechargeReDomain.getRechargeMode(), "1")) {
                        objectToMap.put("rechargeAllmoney", "");
                        if (!EmptyUtil.isEmpty(crpUrechargeReDomain.getRechargeAllmoney())) {
                            objectToMap.put("rechargeAllmoney1", crpUrechargeReDomain.getRechargeAllmoney().setScale(2, BigDecimal.ROUND_FLOOR));
                        } else {
                            objectToMap.put("rechargeAllmoney1", "");
                        }
                    } else {
                        if (!EmptyUtil.isEmpty(crpUrechargeReDomain.getRechargeAllmoney())) {
                            objectToMap.put("rechargeAllmoney", crpUrechargeReDomain.getRechargeAllmoney().setScale(2, BigDecimal.ROUND_FLOOR));
                        } else {
                            objectToMap.put("rechargeAllmoney", "");
                        }
                    }
                    if (!EmptyUtil.isEmpty(crpUrechargeReDomain.getRechargeUmoney())) {
                        objectToMap.put("rechargeUmoney", crpUrechargeReDomain.getRechargeUmoney().setScale(2, BigDecimal.ROUND_FLOOR));
                    } else {
                        objectToMap.put("rechargeUmoney", "");
                    }
                    // The end date is written as yyyy-MM-dd, matching the date format of the other
                    // layouts.
                    objectToMap.put("rechargeEnd", DateUtils.getDateString(crpUrechargeReDomain.getRechargeEnd(), "yyyy-MM-dd"));
                    objectToMap.put("rechargeName9", "");
                    objectToMap.put("rechargeName5", "");
                    objectToMap.put("rechargeName7", "");
                    objectToMap.put("rechargeName10", "");
                    objectToMap.put("gmtCreate", "");
                    mapList.add(objectToMap);
                }
            }
        } else {
            // Default layout: each record's raw fields, with no recomputation, plus a computed
            // frozenQuota column.
            List<CrpUrechargeReDomain> crpUrechargeReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CrpUrechargeReDomain.class);
            if (ListUtil.isEmpty(crpUrechargeReDomainList)) {
                return null;
            }
            for (CrpUrechargeReDomain crpUrechargeReDomain : crpUrechargeReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeReDomain), String.class, Object.class);

                // coverFrozenQuotaStr adds frozenQuota to this same map in place and returns that
                // map.
                Map<String, Object> stringObjectMap = coverFrozenQuotaStr(objectToMap);
                objectToMap.putAll(stringObjectMap);

                mapList.add(objectToMap);
            }
        }
        return mapList;
    }

    /**
     * Builds one ledger-line row. Record-level totals follow the same mode "1" split and
     * two-decimal floor as the other layouts, while rechargeSmoney, the name, URL, bank, date and
     * partner columns come from the ledger line. The passed map is modified and returned.
     */
    private Map<String, Object> coverUpointsOrListExcel(Map<String, Object> objectToMap, CrpUrechargeReDomain crpUrechargeReDomain, CrpUrechargelistReDomain crpUrechargelistReDomain) {
        if (StringUtils.equals(crpUrechargeReDomain.getRechargeMode(), "1")) {
            objectToMap.put("rechargeAllmoney", "");
            if (!EmptyUtil.isEmpty(crpUrechargeReDomain.getRechargeAllmoney())) {
                objectToMap.put("rechargeAllmoney1", crpUrechargeReDomain.getRechargeAllmoney().setScale(2, BigDecimal.ROUND_FLOOR));
            } else {
                objectToMap.put("rechargeAllmoney1", "");
            }

        } else {
            if (!EmptyUtil.isEmpty(crpUrechargeReDomain.getRechargeAllmoney())) {
                objectToMap.put("rechargeAllmoney", crpUrechargeReDomain.getRechargeAllmoney().setScale(2, BigDecimal.ROUND_FLOOR));
            } else {
                objectToMap.put("rechargeAllmoney", "");
            }

        }
        if (!EmptyUtil.isEmpty(crpUrechargeReDomain.getRechargeUmoney())) {
            objectToMap.put("rechargeUmoney", crpUrechargeReDomain.getRechargeUmoney().setScale(2, BigDecimal.ROUND_FLOOR));
        } else {
            objectToMap.put("rechargeUmoney", "");
        }

        // rechargeSmoney in this layout is the ledger line's own amount, whereas
        // coverUpointsAndListExcel takes it from the credit record.
        if (!EmptyUtil.isEmpty(crpUrechargelistReDomain.getRechargeSmoney())) {
            objectToMap.put("rechargeSmoney", crpUrechargelistReDomain.getRechargeSmoney().setScale(2, BigDecimal.ROUND_FLOOR));
        } else {
            objectToMap.put("rechargeSmoney", "");
        }


        objectToMap.put("rechargeName9", crpUrechargelistReDomain.getRechargeName9());

        // A numeric rechargeName10 is shown as a two-decimal floored amount, except for recharge
        // types "25" and "26", where it is blanked; non-numeric text is copied unchanged.
        if (StringUtils.isNumeric(crpUrechargelistReDomain.getRechargeName10())) {
            if (!crpUrechargelistReDomain.getRechargeType().equals("25") && !crpUrechargelistReDomain.getRechargeType().equals("26")) {
                objectToMap.put("rechargeName10", new BigDecimal(crpUrechargelistReDomain.getRechargeName10()).setScale(2, BigDecimal.ROUND_FLOOR));
            } else {
                objectToMap.put("rechargeName10", "");
            }
        } else {
            objectToMap.put("rechargeName10", crpUrechargelistReDomain.getRechargeName10());
        }
        objectToMap.put("rechargeUrl3", crpUrechargelistReDomain.getRechargeUrl3());

        objectToMap.put("bankcodeName", crpUrechargelistReDomain.getBankcodeName());
        objectToMap.put("rechargeEnd", DateUtils.getDateString(crpUrechargelistReDomain.getRechargeEnd(), "yyyy-MM-dd"));
        // rechargeUrl4 gets a leading minus unless urechargelistDir is "0". If the text is
        // numeric, it is then replaced by a BigDecimal floored to two decimals and negated for the
        // same direction; for example, direction "1" and "500" give -500.00.
        if (StringUtils.equals(crpUrechargelistReDomain.getUrechargelistDir(), "0")) {
            objectToMap.put("rechargeUrl4", crpUrechargelistReDomain.getRechargeUrl4());
        } else {
            objectToMap.put("rechargeUrl4", "-" + crpUrechargelistReDomain.getRechargeUrl4());
        }

        if (StringUtils.isNumeric(crpUrechargelistReDomain.getRechargeUrl4())) {
            objectToMap.put("rechargeUrl4", new BigDecimal(crpUrechargelistReDomain.getRechargeUrl4()).setScale(2, BigDecimal.ROUND_FLOOR));
            if (StringUtils.equals(crpUrechargelistReDomain.getUrechargelistDir(), "0")) {
                objectToMap.put("rechargeUrl4", new BigDecimal(crpUrechargelistReDomain.getRechargeUrl4()).setScale(2, BigDecimal.ROUND_FLOOR));
            } else {
                objectToMap.put("rechargeUrl4", new BigDecimal(crpUrechargelistReDomain.getRechargeUrl4()).setScale(2, BigDecimal.ROUND_FLOOR).negate());
            }
        }
        // Modification time keeps hours, minutes and seconds, unlike the date-only rechargeEnd
        // column.
        objectToMap.put("gmtModified", DateUtils.getDateString(crpUrechargelistReDomain.getGmtModified(), "yyyy-MM-dd HH:mm:ss"));
        // A rechargeName5 of "0" maps to 全额, any other non-blank value maps to 半额, and a blank
        // value gives an empty cell.
        objectToMap.put("rechargeName5", StringUtils.isBlank(crpUrechargelistReDomain.getRechargeName5()) ? "" : crpUrechargelistReDomain.getRechargeName5().equals("0") ? "全额" : "半额");
        objectToMap.put("rechargeName7", crpUrechargelistReDomain.getRechargeName7());
        objectToMap.put("partnerCode", crpUrechargelistReDomain.getPartnerCode());
        return objectToMap;
    }


    /**
     * Formats a record-only row: the same mode "1" total split, two-decimal floor for the total,
     * used and rechargeSmoney amounts, empty strings for null amounts, and rechargeEnd as
     * yyyy-MM-dd. The passed map is modified and returned.
     */
    private Map<String, Object> coverUpointsAndListExcel(Map<String, Object> objectToMap, CrpUrechargeReDomain crpUrechargeReDomain) {
        if (StringUtils.equals(crpUrechargeReDomain.getRechargeMode(), "1")) {
            objectToMap.put("rechargeAllmoney", "");
            objectToMap.put("rechargeAllmoney1", null == crpUrechargeReDomain.getRechargeAllmoney() ? "" : crpUrechargeReDomain.getRechargeAllmoney().setScale(2, BigDecimal.ROUND_FLOOR));
        } else {
            if (!EmptyUtil.isEmpty(crpUrechargeReDomain.getRechargeAllmoney())) {
                objectToMap.put("rechargeAllmoney", crpUrechargeReDomain.getRechargeAllmoney().setScale(2, BigDecimal.ROUND_FLOOR));
            } else {
                objectToMap.put("rechargeAllmoney", "");
            }

        }
        objectToMap.put("rechargeUmoney", null == crpUrechargeReDomain.getRechargeUmoney() ? "" : crpUrechargeReDomain.getRechargeUmoney().setScale(2, BigDecimal.ROUND_FLOOR));
        objectToMap.put("rechargeSmoney", null == crpUrechargeReDomain.getRechargeSmoney() ? "" : crpUrechargeReDomain.getRechargeSmoney().setScale(2, BigDecimal.ROUND_FLOOR));
        objectToMap.put("rechargeEnd", DateUtils.getDateString(crpUrechargeReDomain.getRechargeEnd(), "yyyy-MM-dd"));

        return objectToMap;
    }

    /**
     * 转换冻结额度
     *
     * @param map
     * @return
     */
    protected Map<String, Object> coverFrozenQuotaStr(Map<String, Object> map) {
        // frozenQuota is rechargeAllmoney minus rechargeSmoney, each read from its string form,
        // with a missing key counted as zero; for example, 1000 and 750 give 250, and a missing
        // rechargeSmoney gives 1000. A value that is not a decimal string makes new BigDecimal
        // throw NumberFormatException.
        BigDecimal rechargeAllMoney = null == map.get("rechargeAllmoney") ? BigDecimal.ZERO : new BigDecimal(map.get("rechargeAllmoney").toString());
        BigDecimal rechargeSMoney = null == map.get("rechargeSmoney") ? BigDecimal.ZERO : new BigDecimal(map.get("rechargeSmoney").toString());
        BigDecimal frozenQuota = rechargeAllMoney.subtract(rechargeSMoney);
        map.put("frozenQuota", frozenQuota);
        return map;
    }
    /**
     * 查询用户信用额度申请分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCrpUrechargePageRule.json", name = "查询用户信用额度申请分页列表计算汇率")
    @ResponseBody
    public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePageRule(HttpServletRequest request) {
        // Same parameter setup and export branch as queryCrpUrechargePage; only the
        // post-processing of the page differs.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String exportFlag = null==param.get("exportFlag") ? "false":(String)param.get("exportFlag");
        Boolean flag=Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = getUserSession(request);
            String userCode=userSession.getUserCode();
            Map<String, Object>infoMap=new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
            infoMap.put("userCode",userCode);
            infoMap.put("fileName", "用户信用额度信息");
            try{
                exportComExcel(request, param, infoMap, "crp.send.queryCrpURechargePageList",null);
            }catch (Exception e){
                logger.error(this.CODE + ".queryDgoodsScopelistPage.json","导出异常！",e);
            }
            return null;
        }
        // Each record that has both rechargeName6 and a total gets total × rate × 1.13, and that
        // figure replaces both rechargeAllmoney and rechargeSmoney. For example, rate 7.1 and
        // total 100 give 710 + 92.3 = 802.3. Records missing either value keep their original
        // amounts.
        SupQueryResult<CrpUrechargeReDomain> ocRefundReDomainSupQueryResult = crpUrechargeService.queryCrpUrechargePage(param);
        List<CrpUrechargeReDomain> crmsURechargeReDomains = ocRefundReDomainSupQueryResult.getList();

        //按汇率换算后再加13%
        for (CrpUrechargeReDomain oc :crmsURechargeReDomains){
            if(StringUtils.isNotBlank(oc.getRechargeName6()) && null != oc.getRechargeAllmoney()){
                BigDecimal bigDecimal = new BigDecimal(oc.getRechargeName6());//汇率
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getRechargeAllmoney()));//总额度
                BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                // 0.13 goes through String.valueOf so the BigDecimal holds exactly 0.13 rather
                // than the long binary expansion of the double.
                BigDecimal bigDecimal4 = new BigDecimal(String.valueOf(0.13));
                BigDecimal bigDecimal5 = bigDecimal3.multiply(bigDecimal4);
                BigDecimal bigDecimal6 = bigDecimal3.add(bigDecimal5);
                oc.setRechargeAllmoney(bigDecimal6);
                oc.setRechargeSmoney(bigDecimal6);
            }
        }
        return  ocRefundReDomainSupQueryResult;
    }

    /**
     * 查询账户信用额度金额
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "queryCrpURechargeMoney.json", name = "查询账户信用额度金额")
    @ResponseBody
    public HtmlJsonReBean queryCrpURechargeMoney(HttpServletRequest request){
        // userinfoCode comes from the request parameter when present, otherwise from the session's
        // user pcode; the tenant comes from the request.
        UserSession userSession = getUserSession(request);
        String userinfoCode = request.getParameter("userinfoCode")==null?userSession.getUserPcode():request.getParameter("userinfoCode");
        String tenantCode = getTenantCode(request);
        Map<String,Object> param = new HashMap<>();
        List<CrpUrechargeReDomain> list = new ArrayList<>();
        param.put("userinfoCode",userinfoCode);
        param.put("tenantCode",tenantCode);
        // The same map is queried twice, first with rechargeMode "0" and then with "1"; only the
        // mode changes between the two calls.
        param.put("rechargeMode","0");
        CrpUrechargeReDomain crpUrecharge0 =  crpUrechargeService.queryCrpURechargeMoney(param);
        param.put("rechargeMode","1");
        CrpUrechargeReDomain crpUrecharge1 =  crpUrechargeService.queryCrpURechargeMoney(param);
        // A missing account is replaced by a placeholder with zero totals, so the response list
        // always holds exactly two entries, mode "0" first and mode "1" second.
        if(crpUrecharge0 == null){
            crpUrecharge0 = new CrpUrechargeReDomain();
            crpUrecharge0.setRechargeAllmoney(BigDecimal.ZERO);
            crpUrecharge0.setRechargeSmoney(BigDecimal.ZERO);
        }
        if(crpUrecharge1 == null){
            crpUrecharge1 = new CrpUrechargeReDomain();
            crpUrecharge1.setRechargeAllmoney(BigDecimal.ZERO);
            crpUrecharge1.setRechargeSmoney(BigDecimal.ZERO);
        }
        list.add(crpUrecharge0);
        list.add(crpUrecharge1);
        return new HtmlJsonReBean(list);
    }

    @RequestMapping(value = "checkCrpUrechargeRelease.json", name = "检验授信有误可以授信")
    @ResponseBody
    public HtmlJsonReBean checkCrpUrechargeRelease(HttpServletRequest request,String userinfoCode,BigDecimal releaseMoney) {
        // Rejects a blank user code and a release amount that is missing, zero or negative;
        // compareTo(...) != 1 means the amount is not strictly greater than zero.
        if (StringUtils.isBlank(userinfoCode) || EmptyUtil.isEmpty(releaseMoney)||releaseMoney.compareTo(BigDecimal.ZERO)!=1) {
            logger.error(CODE + ".checkCrpUrechargeRelease", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        if (releaseMoney.compareTo(BigDecimal.ZERO)!=1) {
            logger.error(CODE + ".checkCrpUrechargeRelease.BigDecimal", releaseMoney);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"金额输入错误");
        }

        // Anonymous HashMap filled in its initializer with tenant and user. The same map is later
        // extended with dataState and rechargeType and reused for the recharge-entry query.
        Map<String, Object> ureMap = new HashMap<String, Object>() {
            {
                put("tenantCode", getTenantCode(request));
                put("userinfoCode", userinfoCode);
            }
        };
        SupQueryResult<CrpUrechargeReDomain> supQueryResult = crpUrechargeService.queryCrpUrechargePage(ureMap);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".checkCrpUrechargeRelease.supQueryResult", ureMap);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"授信账户为空");
        }
        // Only the first credit record returned for the user is checked, and missing
        // rechargeUmoney or rechargeBmoney values count as zero.
        CrpUrechargeReDomain crpUrechargeReDomain = supQueryResult.getList().get(0);
        if (EmptyUtil.isEmpty(crpUrechargeReDomain.getRechargeUmoney())) {
            crpUrechargeReDomain.setRechargeUmoney(BigDecimal.ZERO);
        }
        if (EmptyUtil.isEmpty(crpUrechargeReDomain.getRechargeBmoney())) {
            crpUrechargeReDomain.setRechargeBmoney(BigDecimal.ZERO);
        }
        // The release passes this check only if releaseMoney + rechargeBmoney does not exceed
        // rechargeUmoney. For example, with Umoney 500 and Bmoney 200, up to 300 is allowed and
        // 301 is refused.
        if (crpUrechargeReDomain.getRechargeUmoney().compareTo(releaseMoney.add(crpUrechargeReDomain.getRechargeBmoney())) == -1) {
            logger.error(CODE + ".checkCrpUrechargeRelease", "rechargeUmoney:" + crpUrechargeReDomain.getRechargeUmoney() + "rechargeBmoney:" + crpUrechargeReDomain.getRechargeBmoney() + "releaseMoney:" + releaseMoney);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "释放金额大于可释放金额，请重新输入");
        } else {
            // Second check: entries with dataState 1 and rechargeType "2" for the same tenant and
            // user are summed into autRelMoney, skipping null amounts, and that sum must also fit.
            // Continuing the example, an autRelMoney of 100 lowers the allowed release to 200.
            ureMap.put("dataState", 1);
            ureMap.put("rechargeType", "2");
            SupQueryResult<CrpRechargeReDomain> crpRechargeReDomainSup = crpRechargeService.queryCrpRechargePage(ureMap);
            if (null != crpRechargeReDomainSup && ListUtil.isNotEmpty(crpRechargeReDomainSup.getList())) {
                List<CrpRechargeReDomain> list = crpRechargeReDomainSup.getList();
                /**直接相加*/
                BigDecimal autRelMoney = list.stream().filter(obj -> obj.getRechargeMoney() != null).map(CrpRechargeDomain::getRechargeMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                if (crpUrechargeReDomain.getRechargeUmoney().compareTo(releaseMoney.add(crpUrechargeReDomain.getRechargeBmoney().add(autRelMoney))) == -1) {
                    logger.error(CODE + ".checkCrpUrechargeRelease.autRelMoney", "rechargeUmoney:" + crpUrechargeReDomain.getRechargeUmoney() + "rechargeBmoney:" + crpUrechargeReDomain.getRechargeBmoney()+ "releaseMoney:" + releaseMoney+"autRelMoney:" + autRelMoney);
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "释放金额大于可释放金额(含待审核释放)，请重新输入");
                }
            }
        }
        // Returned when both checks pass or no matching entries exist; this endpoint only
        // validates and writes no data.
        return new HtmlJsonReBean();
    }

}
