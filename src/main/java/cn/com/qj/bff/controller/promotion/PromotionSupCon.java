/*
 * Serves promotion management for a controller built on SpringmvnNewController. Its protected and
 * public helpers parse promotion JSON, stamp tenant, app and owner fields, and pass the result to
 * the promotion service, or they build query maps for promotion, SKU, app environment and user
 * coupon pages. The caller-type strings plat, bus, user and store decide which member code owns or
 * filters the data; in most methods a blank type lets checkMemquaPlat choose. State changes pass
 * numbered states, and the export code in promotionPage and makeExcelData maps those numbers to
 * display labels. The Str variants of save and update first run makeRangeList, which expands goods
 * entries into one entry per SKU.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionConditionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDisDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionSupDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.service.pm.PmUserCouponsendService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.tm.TmProappService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 营销活动Controller
 * 
 *
 */
public class PromotionSupCon extends SpringmvnNewController {
    /**
     * Prefix joined to a method name to form most log keys here, e.g. CODE + ".deletePromotion"
     * gives "pm.promotionsup.con.deletePromotion".
     */
    private final static String CODE = "pm.promotionsup.con";

    /**
     * Every promotion read, write and state change in this class goes through this service; the
     * other injected services serve lookups of goods classes, SKUs, app environments and coupon
     * records.
     */
    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private RsGoodsClassService rsGoodsClassService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private TmProappService tmProappService;

    @Autowired
    private PmUserCouponService pmUserCouponService;

    /**
     * Used only by promotionPage when gmvFlag is true, to count issued-coupon records per
     * promotion.
     */
    @Autowired
    PmUserCouponsendService pmUserCouponsendService;

    @Override
    protected String getContext() {
        return "promotionsup";
    }

    /**
     * Ignores the request; a null id yields null through getPromotionplus, otherwise the service's
     * promotion for that id.
     */
    protected PmPromotionReDomain getPromotionPro(HttpServletRequest request, Integer promotionId) {
        return getPromotionplus(promotionId);
    }

    /**
     * A blank code is logged and answered with null rather than an error bean; otherwise the
     * lookup is scoped to the tenant code taken from the request.
     */
    protected PmPromotionReDomain getPromotionByCodePro(HttpServletRequest request, String promotionCode) {
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".getPromotionByCode", "param is null");
            return null;
        }
        return pmPromotionService.getPromotionByCode(getTenantCode(request), promotionCode);
    }

    /**
     * The id arrives as text and is parsed with Integer.valueOf, so a value such as "12a" throws
     * NumberFormatException instead of returning an error bean; both states are forwarded
     * unchanged with a null last argument.
     */
    protected HtmlJsonReBean updatePromotionStatePro(String promotionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionService.updatePromotionState(Integer.valueOf(promotionId), dataState, oldDataState, null);
    }

    /**
     * Takes a comma-separated id list such as "12,15" and handles the ids in order: a promotion is
     * deleted only while its dataState is 0, and the first id that is missing or in another state
     * stops the loop with an error. With 12 in state 0 and 15 in state 1, 12 is deleted and then
     * the error for 15 is returned, while the deletion of 12 stays done. Ids go through
     * Integer.parseInt, so spaces as in "12, 15" throw.
     */
    protected HtmlJsonReBean deletePromotionPlus(String promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".deletePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] pidStrArray = promotionId.split(",");
        for (String pidStr : pidStrArray) {
            PmPromotionReDomain promotion = pmPromotionService.getPromotion(Integer.parseInt(pidStr));
            if (null == promotion || promotion.getDataState() != 0) {
                logger.error(CODE + ".updatePromotion", " datastate canot update");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动已经开始或结束了，不能修改");
            } else {
                pmPromotionService.deletePromotion(Integer.parseInt(pidStr));
            }
        }
        return new HtmlJsonReBean();
    }

    /**
     * Moves a promotion to state 1 with 3 as the old state; the export label maps in this class
     * show 1 as 进行中 (in progress) and 3 as 已终止 (terminated).
     */
    protected HtmlJsonReBean promotionStateStart(String promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionService.updatePromotionState(Integer.valueOf(promotionId), 1, 3, null);
    }

    /**
     * Exact reverse of promotionStateStart: target state 3, old state 1, and the same error bean
     * for a blank id.
     */
    protected HtmlJsonReBean promotionStateStop(String promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionService.updatePromotionState(Integer.valueOf(promotionId), 3, 1, null);
    }

    /**
     * Builds the query from the request alone, adding the order and fuzzy flags and only those
     * filters that are non-blank; no session is required and no member code is added here. If
     * assemMapParam returns null, null is passed on to the service.
     */
    protected SupQueryResult<PmPromotionReDomain> promotionPageAll(HttpServletRequest request, String pbCode, String promotionType,
            String promotionPcode) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (StringUtils.isNotBlank(pbCode)) {
                param.put("pbCode", pbCode);
            }
            if (StringUtils.isNotBlank(promotionType)) {
                param.put("promotionType", promotionType);
            }
            if (StringUtils.isNotBlank(promotionPcode)) {
                param.put("promotionPcode", promotionPcode);
            }
        }
        return pmPromotionService.queryPromotionPage(param);
    }

    protected SupQueryResult<PmPromotionReDomain> promotionPage(HttpServletRequest request, String pbCode, String promotionType,
            String promotionPcode, Integer promotionOrgin, String type, Map<String, Object> map) {
        // Without a session the method returns null before any query or export runs, so callers
        // must handle a null result.
        UserSession userSession = getUserSession(request);
        logger.error(CODE + ".promotionPage.checkParam", "queryPromotionBargainPrice.Step2" + EmptyUtil.isEmpty(userSession));

        if (null == userSession) {
            return null;
        }
        Map<String, Object> param = assemMapMemberParam(request);
        // Resolves the owner filter from type. A blank type uses the tenant member code when
        // checkMemquaPlat holds, else the user's pcode; plat uses the tenant member code; bus and
        // user use the user's pcode; store filters by memberCcode instead. Any other type leaves
        // saveMemberCode empty, so no memberCode is added below.
        String saveMemberCode = "";
        if (StringUtils.isBlank(type)) {
            if (checkMemquaPlat(request)) {
                saveMemberCode = getTeananMemberCode(request);
            } else {
                saveMemberCode = userSession.getUserPcode();
            }
        } else if (TYPE_PLAT.equals(type)) {
            saveMemberCode = getTeananMemberCode(request);
        } else if (TYPE_BUS.equals(type)) {
            saveMemberCode = userSession.getUserPcode();
        } else if (TYPE_USER.equals(type)) {
            saveMemberCode = userSession.getUserPcode();
        } else if (TYPE_STORE.equals(type)) {
            param.put("memberCcode", userSession.getUserPcode());
        }
        if (null != param) {
            param.put("order", true);
            if (StringUtils.isNotBlank(saveMemberCode)) {
                param.put("memberCode", saveMemberCode);
            }
            if (StringUtils.isNotBlank(pbCode)) {
                param.put("pbCode", pbCode);
            }
            if (StringUtils.isNotBlank(promotionType)) {
                param.put("promotionType", promotionType);
            }
            if (StringUtils.isNotBlank(promotionPcode)) {
                param.put("promotionPcode", promotionPcode);
            }
            if (null != promotionOrgin) {
                param.put("promotionOrgin", promotionOrgin);
            }

        }
        // For store, saveMemberCode stays empty, so the memberCode removed here can only be one
        // already placed in the map by assemMapMemberParam; store queries are narrowed by
        // memberCcode instead.
        if (TYPE_STORE.equals(type)) {
            param.remove("memberCode");
        }
        // Extra entries are merged last and override any key set above, including order,
        // memberCode and exportFlag, so a caller can bring memberCode back even for store.
        if (MapUtil.isNotEmpty(map)) {
            param.putAll(map);
        }
        // exportFlag and excelTemplate are cast to String, so they must be strings when present;
        // Boolean.valueOf turns anything other than a case-insensitive "true" into false, so "yes"
        // or "1" still take the query path.
        String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
        String excelTemplate = (null == param || null == param.get("excelTemplate"))
                ? ""
                : (String) param.get("excelTemplate");
        Boolean flag = Boolean.valueOf(exportFlag);

        logger.error(CODE + ".promotionPage.checkParam", "queryPromotionBargainPrice.Step3" + JsonUtil.buildNormalBinder().toJson(param));
        if (flag) {
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();

            SupQueryResult<PmPromotionReDomain> result = new SupQueryResult<>();
            // Four templates only choose the header map and fall through to exportComExcel below;
            // promotionPageFullSubRoll builds its rows here and returns early. An unknown template
            // adds no headMap but still reaches exportComExcel.
            if ("promotionDiscount".equals(excelTemplate)) {
                param.put("list", "list");

                infoMap.put("headMap", ExcelExportTemplate.covertPromotionDiscountExcelParam());
            } else if ("promotionPreference".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionPreferenceExcelParam());
            } else if ("promotionEnvelope".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionEnvelopeExcelParam());
            } else if ("PromotionBargainPriceExport".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertPromotionBargainPriceExcelParam());
            } else if ("promotionPageFullSubRoll".equals(excelTemplate)) {
                // For this template the page is queried directly and its rows are turned into maps
                // through a JSON round trip, so the keys are the field names the non-default
                // binder writes; an empty or null result exports an empty list.
                List<Map<String, Object>> jsonToList = new ArrayList();
                SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
                logger.info(CODE + ".promotionPage.exportExcel.pmPromotionReDomainSupQueryResult",
                        JsonUtil.buildNormalBinder().toJson(jsonToList));
                if (null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())) {
                    jsonToList = JsonUtil.buildNonDefaultBinder().getJsonToListByMap(
                            JsonUtil.getNotDefJsonUtil().toJson(pmPromotionReDomainSupQueryResult.getList()), Object.class);
                }
                List<Map<String, Object>> infofList = new ArrayList();
                if (ListUtil.isNotEmpty(jsonToList)) {
                    infofList = jsonToList.stream().map(e1 -> {
                        // Replaces the sendtype code with its label: "0" 普通券, "6" 满赠券, "4" 定向券,
                        // "8" 派送券; any other code, or a missing one, becomes an empty cell.
                        String sendtype = (String) e1.getOrDefault("sendtype", "");
                        if ("0".equals(sendtype)) {
                            sendtype = "普通券";
                        } else if ("6".equals(sendtype)) {
                            sendtype = "满赠券";
                        } else if ("4".equals(sendtype)) {
                            sendtype = "定向券";
                        } else if ("8".equals(sendtype)) {
                            sendtype = "派送券";
                        } else {
                            sendtype = "";
                        }
                        e1.put("sendtype", sendtype);
                        // String.valueOf makes numeric and text states compare the same way, e.g.
                        // the number 4 becomes "4" and then 未开始 (not started). -1 and -2 both show
                        // 已取消, 3 and 6 both show 已终止, and unlisted values give an empty cell.
                        String dataState = String.valueOf(e1.getOrDefault("dataState", ""));
                        if ("0".equals(dataState)) {
                            dataState = "未审核";
                        } else if ("4".equals(dataState)) {
                            dataState = "未开始";
                        } else if ("1".equals(dataState)) {
                            dataState = "进行中";
                        } else if ("2".equals(dataState)) {
                            dataState = "已结束";
                        } else if ("-1".equals(dataState)) {
                            dataState = "已取消";
                        } else if ("-2".equals(dataState)) {
                            dataState = "已取消";
                        } else if ("3".equals(dataState)) {
                            dataState = "已终止";
                        } else if ("5".equals(dataState)) {
                            dataState = "审核拒绝";
                        } else if ("6".equals(dataState)) {
                            dataState = "已终止";
                        } else {
                            dataState = "";
                        }
                        e1.put("dataState", dataState);
                        // The receive window is written into the receiveStart column as
                        // "start~end"; a row lacking both keys gets the "" defaults, so the cell
                        // reads just "~".
                        String receiveStart = (String) e1.getOrDefault("receiveStart", "");
                        String receiveEnd = (String) e1.getOrDefault("receiveEnd", "");
                        if (null != receiveStart && null != receiveEnd) {
                            e1.put("receiveStart", receiveStart + "~" + receiveEnd);
                        }
                        // A positive couponOnceOdate is kept as a number, e.g. 7 stays 7; zero or
                        // a missing value is replaced by the promotion's begin and end times
                        // joined with "~". The value goes through toString and Integer.valueOf, so
                        // a text such as "7.5" throws.
                        Integer couponOnceOdate = null == e1.get("couponOnceOdate") ? 0 : Integer.valueOf(e1.get("couponOnceOdate").toString());
                        if (couponOnceOdate > 0) {
                            e1.put("couponOnceOdate", couponOnceOdate);
                        } else {
                            String promotionBegintime = (String) e1.getOrDefault("promotionBegintime", "");
                            String promotionEndtime = (String) e1.getOrDefault("promotionEndtime", "");
                            if (null != receiveStart && null != receiveEnd) {
                                e1.put("couponOnceOdate", promotionBegintime + "~" + promotionEndtime);
                            }
                        }
                        return e1;
                    }).collect(Collectors.toList());
                }
                // The rows are exported under the couponList name with this template, and the
                // returned result holds no list, only a total of 1.
                exportExcelByData(request, "couponList", "promotionPageFullSubRoll", infofList);
                result.setTotal(Long.valueOf("1"));
                return result;
            }
            // Only the fall-through templates reach here; the file name comes from the fileName
            // parameter or defaults to "promotion".
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", null == param.get("fileName") ? "promotion" : param.get("fileName"));
            logger.error(CODE + ".promotionPage.1111", param + "=:=" + infoMap);
            // On any exception the export is logged and the result's total is 0, while success
            // leaves total 1; neither case returns rows, so callers read the total to learn the
            // outcome.
            try {

                exportComExcel(request, param, infoMap, "pm.PmPromotion.queryPromotionPage", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".promotionPage.exportExcel", "导出异常！", e);
                result.setTotal(Long.valueOf("0"));
                return result;
            }
            result.setTotal(Long.valueOf("1"));
            return result;

        } else {
            logger.debug(CODE + ".queryPromotionPage.param", param.toString());
            // Query path: the page is returned as the service built it, enriched with coupon send
            // counts only when gmvFlag is the string "true" and the page has rows.
            SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
            String gmvFlag = (null == param || null == param.get("gmvFlag")) ? "false" : (String) param.get("gmvFlag");
            Boolean gmvFlagB = Boolean.valueOf(gmvFlag);
            if (gmvFlagB && null != pmPromotionReDomainSupQueryResult
                    && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())) {
                // 按状态(1和0)统计每个活动的发放记录数
                for (PmPromotionReDomain pmPromotionReDomain : pmPromotionReDomainSupQueryResult.getList()) {
                    String promotionCode = pmPromotionReDomain.getPromotionCode();
                    String tenantCode = pmPromotionReDomain.getTenantCode();
                    // The count query asks for a single row in every paging key it sets, since
                    // only getTotal() of the response is read.
                    Map<String, Object> parMap = new HashMap<String, Object>();
                    parMap.put("promotionCode", promotionCode);
                    parMap.put("tenantCode", tenantCode);
                    parMap.put("dataState", 1);
                    parMap.put("endRow", 1);
                    parMap.put("page", 1);
                    parMap.put("startRow", 0);
                    parMap.put("rows", 1);
                    parMap.put("pageSize", 1);
                    // woTotal receives the count for dataState 1 and notWoTotal the count for
                    // dataState 0.
                    pmPromotionReDomain.setWoTotal(pmUserCouponsendService.queryuserCouponsendPage(parMap).getTotal());
                    // The same map is reused, so the second query differs from the first only in
                    // dataState; a page of 20 promotions therefore costs 40 extra count queries.
                    parMap.put("dataState", 0);
                    pmPromotionReDomain.setNotWoTotal(pmUserCouponsendService.queryuserCouponsendPage(parMap).getTotal());
                }
            }
            return pmPromotionReDomainSupQueryResult;
        }

    }

    /**
     * Requires a logged-in session, else returns null, but builds the query from the request
     * without reading any session field; flags and filters are added as in promotionPageAll, plus
     * promotionOrgin when given.
     */
    protected SupQueryResult<PmPromotionReDomain> getpromotionPageForStore(HttpServletRequest request, String pbCode, String promotionType,
            String promotionPcode, Integer promotionOrgin, String type) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (StringUtils.isNotBlank(pbCode)) {
                param.put("pbCode", pbCode);
            }
            if (StringUtils.isNotBlank(promotionType)) {
                param.put("promotionType", promotionType);
            }
            if (StringUtils.isNotBlank(promotionPcode)) {
                param.put("promotionPcode", promotionPcode);
            }
            if (null != promotionOrgin) {
                param.put("promotionOrgin", promotionOrgin);
            }
        }
        return pmPromotionService.queryPromotionPage(param);
    }

    /**
     * A null id is logged and answered with null; otherwise the method returns whatever the
     * service finds, which may itself be null.
     */
    protected PmPromotionReDomain getPromotionplus(Integer promotionId) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".getPromotion", "param is null");
            return null;
        }
        PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionId);
        return pmPromotionReDomain;
    }

    protected HtmlJsonReBean updatePromotionPlus(HttpServletRequest request, String paramStr, String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updatePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updatePromotion", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The JSON must carry promotionId, since the update targets an existing row; a body
        // without it returns an error bean with an empty message.
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (null == promotionDomain.getPromotionId()) {
            logger.error(CODE + ".updatePromotion.PromotionId", "promotionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        // Tenant and owner fields from the request and session replace whatever the JSON supplied.
        promotionDomain.setTenantCode(getTenantCode(request));
        String saveMemberCode = "";
        String saveMemberName = "";

        // Owner resolution: blank and plat work as in promotionPage; bus takes the session's
        // parent code and name when a parent code exists, else the user's own pcode and company
        // name, and also resets channel code and name; user takes the user's own values. Store or
        // any other type leaves both strings empty, and the empty values are still written onto
        // the promotion.
        if (StringUtils.isBlank(type)) {

            if (checkMemquaPlat(request)) {
                saveMemberCode = getTeananMemberCode(request);
                saveMemberName = "平台";
            } else {
                saveMemberCode = userSession.getUserPcode();
                saveMemberName = userSession.getMerberCompname();
            }
        } else if (TYPE_PLAT.equals(type)) {

            saveMemberCode = getTeananMemberCode(request);
            saveMemberName = "平台";
        } else if (TYPE_BUS.equals(type)) {
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                saveMemberCode = userSession.getUserinfoParentCode();
                saveMemberName = userSession.getUserinfoParentName();
            } else {
                saveMemberCode = userSession.getUserPcode();
                saveMemberName = userSession.getMerberCompname();
            }
            promotionDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
            promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelName(), request));
        } else if (TYPE_USER.equals(type)) {
            saveMemberCode = userSession.getUserPcode();
            saveMemberName = userSession.getMerberCompname();
        }
        promotionDomain.setMemberCode(saveMemberCode);
        promotionDomain.setMemberName(saveMemberName);
        // A promotion stored in state 4 (未开始, not started) is first moved back to state 0 (未审核,
        // unreviewed) before the edit is saved; promotions in other states are updated without a
        // state change here.
        PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionDomain.getPromotionId());
        if (null != pmPromotionReDomain && 4 == pmPromotionReDomain.getDataState()) {
            pmPromotionService.updatePromotionState(pmPromotionReDomain.getPromotionId(), 0, 4, null);
        }
        return pmPromotionService.updatePromotion(promotionDomain);
    }

    protected HtmlJsonReBean savePromotionPlus(HttpServletRequest request, String paramStr, String channelCode, String memberCode, String pbCode,
            String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".savePromotionPlus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".savePromotionPlus", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.debug(CODE + ".savePromotionPlus.paramStr", paramStr);
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        logger.debug(CODE + ".savePromotionPlus.promotionDomain", JsonUtil.buildNonDefaultBinder().toJson(promotionDomain));
        if (null == promotionDomain) {
            logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // pbCode from the parameter replaces the JSON value and must be set before
        // checkPromotionDomain, because that check applies its amount rules only for pbCode 0002
        // or 0004.
        promotionDomain.setPbCode(pbCode);
        // A failed check returns 参数异常 (parameter error) before any owner or channel resolution
        // takes place.
        if (!checkPromotionDomain(promotionDomain)) {
            logger.error(CODE + ".savePromotionPlus.checkPromotionDomain.error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        String saveMemberCode = "";
        String saveMemberName = "";
        if (StringUtils.isBlank(type)) {
            if (checkMemquaPlat(request)) {
                saveMemberCode = getTeananMemberCode(request);
                saveMemberName = "平台";
            } else {
                saveMemberCode = userSession.getUserPcode();
                saveMemberName = userSession.getMerberCompname();
            }
        } else if (TYPE_PLAT.equals(type)) {
            saveMemberCode = getTeananMemberCode(request);
            saveMemberName = "平台";
        } else if (TYPE_BUS.equals(type)) {
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                saveMemberCode = userSession.getUserinfoParentCode();
                saveMemberName = userSession.getUserinfoParentName();
            } else {
                saveMemberCode = userSession.getUserPcode();
                saveMemberName = userSession.getMerberCompname();
            }
            promotionDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
            promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelName(), request));

        } else if (TYPE_USER.equals(type)) {
            saveMemberCode = userSession.getUserPcode();
            saveMemberName = userSession.getMerberCompname();
            logger.info("userSessionpm", JsonUtil.buildNormalBinder().toJson(userSession));
            // For user, the channel code is looked up from the member's pcode, then the channel
            // name and goods class are looked up from that channel code, so these three calls
            // depend on this order.
            promotionDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
            logger.info("channelCodepm", promotionDomain.getChannelCode());
            promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
            promotionDomain.setGoodsClass(getGoodsClassByMem(promotionDomain.getChannelCode(), request));
        }

        // A non-blank channelCode acts as a switch: it appends one distribution entry carrying the
        // resolved owner code and name to the JSON's list, creating the list when the JSON had
        // none.
        if (StringUtils.isNotBlank(channelCode)) {
            List<PmPromotionDisDomain> pmPromotionDisLists = promotionDomain.getPmPromotionDisList();
            if (null == pmPromotionDisLists) {
                pmPromotionDisLists = new ArrayList<PmPromotionDisDomain>();
                promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
            }
            PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
            pmPromotionDisDomain.setMemberCode(saveMemberCode);
            pmPromotionDisDomain.setMemberName(saveMemberName);
            pmPromotionDisLists.add(pmPromotionDisDomain);
        }
        // Likewise a non-blank memberCode appends one supplier entry with the resolved owner code
        // and name, creating the list if needed.
        if (StringUtils.isNotBlank(memberCode)) {
            List<PmPromotionSupDomain> pmPromotionSupDomains = promotionDomain.getPmPromotionSupList();
            if (null == pmPromotionSupDomains) {
                pmPromotionSupDomains = new ArrayList<PmPromotionSupDomain>();
                promotionDomain.setPmPromotionSupList(pmPromotionSupDomains);
            }
            PmPromotionSupDomain pmPromotionSupDomain = new PmPromotionSupDomain();
            pmPromotionSupDomain.setPpsupMemcode(saveMemberCode);
            pmPromotionSupDomain.setPpsupName(saveMemberName);
            pmPromotionSupDomains.add(pmPromotionSupDomain);
        }
        // These are set last, so the app code, tenant and resolved owner override any values
        // parsed from the JSON.
        promotionDomain.setAppmanageIcode(getProappCode(request));
        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(saveMemberCode);
        promotionDomain.setMemberName(saveMemberName);
        return pmPromotionService.savePromotion(promotionDomain);
    }

    /**
     * Caller types compared with the type argument throughout; a blank type instead lets
     * checkMemquaPlat pick platform or own-member scope in most methods. TYPE_STORE is recognised
     * only by promotionPage.
     */
    protected static String TYPE_PLAT = "plat";
    protected static String TYPE_BUS = "bus";
    protected static String TYPE_USER = "user";
    protected static String TYPE_STORE = "store";

    /**
     * 查询商品spu - 商品类型过滤
     * 
     * @param request
     * @param type
     *            查询类型(plat/bus/user)
     * @param userMemberCode
     *            指定的会员编码
     * @return
     */
    protected SupQueryResult<RsSkuReDomain> querySkuMotherPage(HttpServletRequest request, String type, String userMemberCode) {
        // With a blank type and a given userMemberCode, the request map gets that memberCode and
        // none of the branches below match, so it is kept. Otherwise the type picks the map
        // builder; an unrecognised type leaves param null, which querySkuMain passes through to
        // the SKU service.
        Map<String, Object> param = null;
        if (StringUtils.isBlank(type) && StringUtils.isNotBlank(userMemberCode)) {
            param = assemMapParam(request);
            if (null != param) {
                param.put("memberCode", userMemberCode);
            }
        }
        if (StringUtils.isBlank(type) && StringUtils.isBlank(userMemberCode)) {
            if (checkMemquaPlat(request)) {
                param = getPlatMemberCodeQueryMapParams(request);
            } else {
                param = getMemberCodeQueryMapParams(request);
            }
        } else if (TYPE_PLAT.equals(type)) {
            param = getPlatMemberCodeQueryMapParams(request);
        } else if (TYPE_BUS.equals(type)) {
            param = getBusMemberCodeQueryMapParams(request);
        } else if (TYPE_USER.equals(type)) {
            param = getMemberCodeQueryMapParams(request);
        }
        // When goodsClassParentcode is present, the query uses the class codes returned for it,
        // joined with commas under classtreeCode: ["01","0101"] becomes "01,0101". An empty class
        // list returns null instead of a page.
        if (null != param && null != param.get("goodsClassParentcode") && StringUtils.isNotBlank(param.get("goodsClassParentcode").toString())) {
            List<String> classList = rsGoodsClassService.getGoodsClass((String) param.get("goodsClassParentcode"),
                    (String) param.get("goodsClassType"), getPmChannel(request), getTenantCode(request));
            if (ListUtil.isNotEmpty(classList)) {
                String classtreeCode = "";
                for (String string : classList) {
                    if (StringUtils.isNotBlank(classtreeCode)) {
                        classtreeCode = classtreeCode + ",";
                    }
                    classtreeCode = classtreeCode + string;
                }
                param.put("classtreeCode", classtreeCode);
            } else {
                // 分类不存在，直接返回null
                return null;
            }
        }

        return querySkuMain(param);
    }

    /**
     * Adds the order and fuzzy flags to whatever map it receives; a null map skips them and is
     * passed to querySkuOnePage as null.
     */
    protected SupQueryResult<RsSkuReDomain> querySkuMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsSkuService.querySkuOnePage(param);
    }

    /**
     * A blank type consults checkMemquaPlat only when userMemberCode is also blank; a blank type
     * with a userMemberCode matches no branch, so param stays null. The bus branch reads the
     * session without a null check and filters by tginfoCode set to the user's pcode.
     */
    public SupQueryResult<TmProappEnvReDomain> queryProappEnvPageUser(HttpServletRequest request, String type, String userMemberCode) {
        Map<String, Object> param = null;
        if (StringUtils.isBlank(type) && StringUtils.isBlank(userMemberCode)) {
            if (checkMemquaPlat(request)) {
                param = getPlatMemberCodeQueryMapParams(request);
            } else {
                param = getMemberCodeQueryMapParams(request);
            }
        } else if (TYPE_PLAT.equals(type)) {
            param = getPlatMemberCodeQueryMapParams(request);
        } else if (TYPE_BUS.equals(type)) {
            UserSession userSession = getUserSession(request);
            param = assemMapParam(request);
            param.put("tginfoCode", userSession.getUserPcode());
        } else if (TYPE_USER.equals(type)) {
            param = getMemberCodeQueryMapParams(request);
        }
        return tmProappService.queryProappEnvPage(param);
    }

    /**
     * 发放营销活动
     * 
     * @param promotionId
     * @return
     */
    public HtmlJsonReBean sendPromotion(Integer promotionId) {
        // Returns null, not an error bean, for a null id or an id the service does not find, so
        // callers must check for null before reading the result; otherwise the send is delegated
        // by id.
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".getPromotion", "param is null");
            return null;
        }
        PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionId);
        if (null == pmPromotionReDomain) {
            return null;
        }
        return pmPromotionService.sendPromotionById(promotionId);
    }

    /**
     * 取消发放营销活动
     * 
     * @param promotionId
     * @return
     */
    public HtmlJsonReBean sendPromotionDeleteGoods(Integer promotionId) {
        // Same guard as sendPromotion: null for a null or unknown id, otherwise the service's
        // sendPromotionDeleteGoods result.
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".getPromotion", "param is null");
            return null;
        }
        PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionId);
        if (null == pmPromotionReDomain) {
            return null;
        }
        return pmPromotionService.sendPromotionDeleteGoods(promotionId);
    }

    /**
     * 发放的优惠券的查询
     * 
     * @param request
     * @param pbCode
     * @param type
     * @param userMemberCode
     * @return
     */
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPagePlus(HttpServletRequest request, String pbCode, String type,
            String userMemberCode) {
        // The assemMapBuyParam map survives only when type is non-blank and matches none of plat,
        // bus or user, e.g. "store"; every recognised case below replaces it. A blank type with
        // userMemberCode gets the request map plus that memberCode and then falls through
        // unchanged.
        Map<String, Object> param = assemMapBuyParam(request);
        if (StringUtils.isBlank(type) && StringUtils.isNotBlank(userMemberCode)) {
            param = assemMapParam(request);
            if (null != param) {
                param.put("memberCode", userMemberCode);
            }
        }
        if (StringUtils.isBlank(type) && StringUtils.isBlank(userMemberCode)) {
            if (checkMemquaPlat(request)) {
                param = getPlatMemberCodeQueryMapParams(request);
            } else {
                param = getMemberCodeQueryMapParams(request);
            }
        } else if (TYPE_PLAT.equals(type)) {
            param = assemMapParam(request);
        } else if (TYPE_BUS.equals(type)) {
            // bus narrows coupons by the channel resolved from the user's pcode, and it reads the
            // session without a null check.
            param = assemMapParam(request);
            UserSession userSession = getUserSession(request);
            param.put("channelCode", getChannelByMem(userSession.getUserPcode(), request));
        } else if (TYPE_USER.equals(type)) {
            param = getMemberCodeQueryMapParams(request);
        }
        // Order and fuzzy flags plus the optional pbCode are added to whichever map was chosen.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (StringUtils.isNotBlank(pbCode)) {
                param.put("pbCode", pbCode);
            }
        }
        return pmUserCouponService.queryUserCouponPage(param);
    }

    /**
     * Moves the promotion to state -1, shown as 已取消 (cancelled) in the export labels, from
     * whatever old state the caller passes.
     */
    public HtmlJsonReBean promotionStateStopAndDelete(String promotionId, Integer oldDataState) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionService.updatePromotionState(Integer.valueOf(promotionId), -1, oldDataState, null);
    }

    public HtmlJsonReBean updatePromotionRangelist(HttpServletRequest request, String paramStr) {
        // Parses the body and forwards it to the range-list update; only a null parse result is
        // turned into an error bean.
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (null == promotionDomain) {
            logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionService.updatePromotionRangelist(promotionDomain);
    }

    /**
     * 生成Excel模板数据
     *
     * @param json
     *            查询结果json
     * @return List<Map<String, Object>>
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // The export JSON is read as a SupQueryResult and its list is re-bound to
        // PmPromotionReDomain through a second JSON round trip; an empty list returns null rather
        // than an empty list.
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<PmPromotionReDomain> pmPromotionReDomainList = JsonUtil.buildNormalBinder()
                .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PmPromotionReDomain.class);
        if (ListUtil.isEmpty(pmPromotionReDomainList)) {
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();
        // Discount and preference templates emit one row per discount: the first row of a
        // promotion carries the discount name plus all promotion columns, later rows only
        // discName. A promotion with three discounts gives three rows, the first one full; a
        // promotion with none gives a single row of promotion columns. Templates not listed here
        // yield an empty list.
        if ("promotionDiscount".equals(excelTemplate) || "promotionPreference".equals(excelTemplate)) {
            for (PmPromotionReDomain oc : pmPromotionReDomainList) {
                List<PmPromotionDiscountDomain> pmPromotionDiscountList = oc.getPmPromotionDiscountList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
                    for (PmPromotionDiscountDomain pmPromotionDiscountDomain : pmPromotionDiscountList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(pmPromotionDiscountDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                                    .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            java.util.Map<String, Object> stringObjectMap = coverPromotionDiscountState(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),
                            String.class, Object.class);
                    java.util.Map<String, Object> stringObjectMap = coverPromotionDiscountState(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if ("promotionEnvelope".equals(excelTemplate)) {
            // Envelope template: one row per promotion, with the shared date and state formatting.
            for (PmPromotionReDomain oc : pmPromotionReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),
                        String.class, Object.class);
                java.util.Map<String, Object> stringObjectMap = coverPromotionDiscountState(objectToMap);
                mapList.add(stringObjectMap);
            }
        } else if ("PromotionBargainPriceExport".equals(excelTemplate)) {
            // The bargain-price rows take their begin and end times and state from the
            // PmPromotionReDomain object itself, not from the map.
            for (PmPromotionReDomain oc : pmPromotionReDomainList) {

                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),
                        String.class, Object.class);
                java.util.Map<String, Object> stringObjectMap = coverPromotionBargainPrice(objectToMap, oc);
                mapList.add(stringObjectMap);
            }
        }
        return mapList;
    }

    // 转换活动时间格式和状态显示
    private java.util.Map<String, Object> coverPromotionBargainPrice(Map<String, Object> map, PmPromotionReDomain oc) {

        // A null map or source object returns the map untouched.
        if (null == map || null == oc) {
            return map;
        }
        // 设置时间
        map.put("promotionBegintime", DateUtils.getDateString(oc.getPromotionBegintime(), "yyyy-MM-dd HH:mm:ss"));
        map.put("promotionEndtime", DateUtils.getDateString(oc.getPromotionEndtime(), "yyyy-MM-dd HH:mm:ss"));

        // 设置状态
        Integer dataState = (Integer) oc.getDataState();
        // Known states from -2 to 6 get labels, with -2 and -1 both 已取消 and 3 and 6 both 已终止; any
        // other number leaves the value from the JSON map in place.
        switch (dataState) {
        case -2:
            map.put("dataState", "已取消");
            break;
        case -1:
            map.put("dataState", "已取消");
            break;
        case 0:
            map.put("dataState", "未审核");
            break;
        case 1:
            map.put("dataState", "进行中");
            break;
        case 2:
            map.put("dataState", "已结束");
            break;
        case 3:
            map.put("dataState", "已终止");
            break;
        case 4:
            map.put("dataState", "未开始");
            break;
        case 5:
            map.put("dataState", "审核拒绝");
            break;
        case 6:
            map.put("dataState", "已终止");
            break;
        }
        return map;
    }

    /**
     * Discount rows carry only the discount name; makeExcelData merges the promotion-level columns
     * onto the first row.
     */
    protected Map<String, Object> covertMapWtite(PmPromotionDiscountDomain pmPromotionDiscountDomain) {
        Map<String, Object> orderMaps = new HashMap<>();
        orderMaps.put("discName", pmPromotionDiscountDomain.getDiscName());
        return orderMaps;
    }

    /**
     * Fills derived export columns in place and returns the same map: contractDepositdate falls
     * back to gmtModified when absent, and contractValidate is set to gmtCreate in every case.
     */
    protected Map<String, Object> coverPromotionDiscountState(Map<String, Object> map) {
        if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        map.put("contractValidate", map.get("gmtCreate"));
        // lTime and YTime join start and end with no separator, and a missing value shows up as
        // the text "null", e.g. begin "B" with no end gives "Bnull".
        String lTime = map.get("promotionBegintime") + (String) map.get("promotionEndtime");
        String YTime = map.get("receiveStart") + (String) map.get("receiveEnd");
        map.put("lTime", lTime);
        map.put("YTime", YTime);
        // A missing state becomes 8888, which no case matches, so it falls to the default label
        // 未知状态 (unknown state) followed by "null". -2 and 6 also reach the default in this map,
        // and state 5 reads 审核失败 here. Non-numeric state text makes Integer.valueOf throw.
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
        case -1:
            map.put("dataState", "已取消");
            break;
        case 0:
            map.put("dataState", "未审核");
            break;
        case 1:
            map.put("dataState", "进行中");
            break;
        case 2:
            map.put("dataState", "已结束");
            break;
        case 3:
            map.put("dataState", "已终止");
            break;
        case 4:
            map.put("dataState", "未开始");
            break;
        case 5:
            map.put("dataState", "审核失败");
            break;
        default:
            map.put("dataState", "未知状态:" + map.get("dataState"));
            break;
        }
        return map;
    }

    public static void main(String[] args) {
    }

    /**
     * Same owner and channel resolution as savePromotionPlus, but the body is first expanded per
     * SKU by makeRangeList, and the distribution entry also records the member's channel code and
     * the session user name as channel name.
     */
    protected HtmlJsonReBean savePromotionPlusStr(HttpServletRequest request, String paramStr, String channelCode, String memberCode, String pbCode,
            String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".savePromotionPlus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".savePromotionPlus", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session check above must run first, because makeRangeList reads the session's user
        // code without its own null check.
        PmPromotionDomain promotionDomain = makeRangeList(request, paramStr);

        if (null == promotionDomain) {
            logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // pbCode is applied after makeRangeList, so the 0001 test inside makeRangeList sees the
        // pbCode from the JSON, not this parameter.
        promotionDomain.setPbCode(pbCode);
        String saveMemberCode = "";
        String saveMemberName = "";
        if (StringUtils.isBlank(type)) {
            if (checkMemquaPlat(request)) {
                saveMemberCode = getTeananMemberCode(request);
                saveMemberName = "平台";
            } else {
                saveMemberCode = userSession.getUserPcode();
                saveMemberName = userSession.getMerberCompname();
            }
        } else if (TYPE_PLAT.equals(type)) {
            saveMemberCode = getTeananMemberCode(request);
            saveMemberName = "平台";
        } else if (TYPE_BUS.equals(type)) {
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                saveMemberCode = userSession.getUserinfoParentCode();
                saveMemberName = userSession.getUserinfoParentName();
            } else {
                saveMemberCode = userSession.getUserPcode();
                saveMemberName = userSession.getMerberCompname();
            }
            promotionDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
            promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelName(), request));

        } else if (TYPE_USER.equals(type)) {
            saveMemberCode = userSession.getUserPcode();
            saveMemberName = userSession.getMerberCompname();
            promotionDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
            promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelCode(), request));
            promotionDomain.setGoodsClass(getGoodsClassByMem(promotionDomain.getChannelCode(), request));
        }

        if (StringUtils.isNotBlank(channelCode)) {
            List<PmPromotionDisDomain> pmPromotionDisLists = promotionDomain.getPmPromotionDisList();
            if (null == pmPromotionDisLists) {
                pmPromotionDisLists = new ArrayList<PmPromotionDisDomain>();
                promotionDomain.setPmPromotionDisList(pmPromotionDisLists);
            }
            PmPromotionDisDomain pmPromotionDisDomain = new PmPromotionDisDomain();
            pmPromotionDisDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
            pmPromotionDisDomain.setChannelName(userSession.getUserName());
            pmPromotionDisDomain.setMemberCode(saveMemberCode);
            pmPromotionDisDomain.setMemberName(saveMemberName);
            pmPromotionDisLists.add(pmPromotionDisDomain);
        }
        if (StringUtils.isNotBlank(memberCode)) {
            List<PmPromotionSupDomain> pmPromotionSupDomains = promotionDomain.getPmPromotionSupList();
            if (null == pmPromotionSupDomains) {
                pmPromotionSupDomains = new ArrayList<PmPromotionSupDomain>();
                promotionDomain.setPmPromotionSupList(pmPromotionSupDomains);
            }
            PmPromotionSupDomain pmPromotionSupDomain = new PmPromotionSupDomain();
            pmPromotionSupDomain.setPpsupMemcode(saveMemberCode);
            pmPromotionSupDomain.setPpsupName(saveMemberName);
            pmPromotionSupDomains.add(pmPromotionSupDomain);
        }
        promotionDomain.setAppmanageIcode(getProappCode(request));
        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(saveMemberCode);
        promotionDomain.setMemberName(saveMemberName);
        return pmPromotionService.savePromotion(promotionDomain);
    }

    /**
     * Parses the promotion JSON and, for discount and range lists, replaces each goods entry with
     * one entry per SKU found for its goods code and spu code; the spu code travels in the Opurl3
     * field and is cleared from the original entry. Returns null only when the JSON parses to
     * null.
     */
    public PmPromotionDomain makeRangeList(HttpServletRequest request, String paramStr) {
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (null == promotionDomain) {
            return null;
        }
        UserSession userSession = getUserSession(request);
        // The session is dereferenced here, so callers check it first; its user code becomes
        // classtreeShopcode.
        promotionDomain.setClasstreeShopcode(userSession.getUserCode());
        List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = promotionDomain.getPmPromotionRangeList();
        List<PmPromotionDiscountDomain> pmPromotionDiscountList = promotionDomain.getPmPromotionDiscountList();
        // Discount expansion runs only when the JSON's pbCode is 0001 and the first discount has a
        // non-empty item list; later discounts are left as sent.
        if (ListUtil.isNotEmpty(pmPromotionDiscountList) && ListUtil.isNotEmpty(pmPromotionDiscountList.get(0).getPmPromotionDiscountlistList())
                && "0001".equals(promotionDomain.getPbCode())) {
            Map<String, Object> para = new HashMap<String, Object>();
            para.put("tenantCode", getTenantCode(request));
            List<PmPromotionDiscountlistDomain> Discountlist = new ArrayList<PmPromotionDiscountlistDomain>();
            List<PmPromotionDiscountlistDomain> removeDiscountlist = new ArrayList<PmPromotionDiscountlistDomain>();
            // Each item is looked up by goodsCode and spuCode in the shared para map, which is
            // overwritten on every pass. An item whose goods has three SKUs becomes three items,
            // an item whose lookup finds none disappears, and SKUs with a blank skuCode are
            // skipped.
            for (PmPromotionDiscountlistDomain pmDiscountlistDomain : pmPromotionDiscountList.get(0).getPmPromotionDiscountlistList()) {
                para.put("goodsCode", pmDiscountlistDomain.getGoodsCode());
                para.put("spuCode", pmDiscountlistDomain.getPpdlOpurl3());
                SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuPage(para);
                pmDiscountlistDomain.setPpdlOpurl3(null);
                if (null != skuPage && ListUtil.isNotEmpty(skuPage.getList())) {
                    for (RsSkuReDomain skuReDomain : skuPage.getList()) {
                        PmPromotionDiscountlistDomain promotionDiscountlistDomain = new PmPromotionDiscountlistDomain();
                        if (StringUtils.isNotBlank(skuReDomain.getSkuCode())) {
                            try {
                                // The item is copied first and the SKU second, so SKU values win
                                // for properties both share; a failed copy is only printed, and
                                // the partly filled item is still added with the explicit SKU
                                // fields below.
                                BeanUtils.copyAllPropertys(promotionDiscountlistDomain, pmDiscountlistDomain);
                                BeanUtils.copyAllPropertys(promotionDiscountlistDomain, skuReDomain);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            promotionDiscountlistDomain.setPpdlOpurl(skuReDomain.getDataPic());
                            promotionDiscountlistDomain.setPpdlOpname(skuReDomain.getSkuName());
                            promotionDiscountlistDomain.setSkuNo(skuReDomain.getSkuNo());
                            promotionDiscountlistDomain.setSkuShowno(skuReDomain.getSkuShowno());
                            promotionDiscountlistDomain.setGoodsCode(skuReDomain.getGoodsCode());
                            Discountlist.add(promotionDiscountlistDomain);
                        }
                    }
                }
                // Every original item is queued for removal whether or not SKUs were found for it.
                removeDiscountlist.add(pmDiscountlistDomain);
            }
            // The original items are removed from the parsed list and the list is then replaced by
            // the expanded one, so the final discount items are exactly the SKU-derived entries.
            promotionDomain.getPmPromotionDiscountList().get(0).getPmPromotionDiscountlistList().removeAll(removeDiscountlist);
            promotionDomain.getPmPromotionDiscountList().get(0).setPmPromotionDiscountlistList(Discountlist);
        }
        // Range entries get the same per-SKU expansion with no pbCode condition, and skuCode is
        // also set explicitly on each new entry.
        if (ListUtil.isNotEmpty(pmPromotionRangelistDomains)) {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("tenantCode", getTenantCode(request));
            List<PmPromotionRangelistDomain> rengelist = new ArrayList<PmPromotionRangelistDomain>();
            List<PmPromotionRangelistDomain> removeRengelist = new ArrayList<PmPromotionRangelistDomain>();
            for (PmPromotionRangelistDomain pmProRangelist : pmPromotionRangelistDomains) {
                param.put("goodsCode", pmProRangelist.getGoodsCode());
                param.put("spuCode", pmProRangelist.getPprlOpurl3());
                SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuPage(param);
                pmProRangelist.setPprlOpurl3(null);
                if (null != skuPage && ListUtil.isNotEmpty(skuPage.getList())) {
                    for (RsSkuReDomain skuReDomain : skuPage.getList()) {
                        PmPromotionRangelistDomain pmProRangelistDomain = new PmPromotionRangelistDomain();
                        if (StringUtils.isNotBlank(skuReDomain.getSkuCode())) {
                            try {
                                BeanUtils.copyAllPropertys(pmProRangelistDomain, pmProRangelist);
                                BeanUtils.copyAllPropertys(pmProRangelistDomain, skuReDomain);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            pmProRangelistDomain.setPprlOpurl(skuReDomain.getDataPic());
                            pmProRangelistDomain.setPprlOpname(skuReDomain.getSkuName());
                            pmProRangelistDomain.setSkuCode(skuReDomain.getSkuCode());
                            pmProRangelistDomain.setSkuNo(skuReDomain.getSkuNo());
                            pmProRangelistDomain.setSkuShowno(skuReDomain.getSkuShowno());
                            rengelist.add(pmProRangelistDomain);
                        }
                    }
                }
                removeRengelist.add(pmProRangelist);
            }
            logger.debug("removeRengelist:" + JsonUtil.buildNonEmptyBinder().jsonObject(removeRengelist));
            logger.debug("rengelist:" + JsonUtil.buildNonEmptyBinder().jsonObject(rengelist));
            // As with discount items, the promotion ends up holding only the SKU-derived range
            // entries.
            promotionDomain.getPmPromotionRangeList().removeAll(removeRengelist);
            promotionDomain.setPmPromotionRangeList(rengelist);
            logger.debug("promotionDomain:" + JsonUtil.buildNonEmptyBinder().toJson(promotionDomain));

        }
        return promotionDomain;
    }

    protected HtmlJsonReBean updatePromotionPlusStr(HttpServletRequest request, String paramStr, String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updatePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updatePromotion", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The body is expanded per SKU and then validated with checkPromotionDomain, which here
        // sees the pbCode from the JSON since this method takes no pbCode parameter.
        PmPromotionDomain promotionDomain = makeRangeList(request, paramStr);
        if (null == promotionDomain) {
            logger.error(CODE + ".updatePromotionPlusStr.promotionDomain", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改数据为空");
        }
        if (!checkPromotionDomain(promotionDomain)) {
            logger.error(CODE + ".updatePromotionPlus.checkPromotionDomain.error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        if (null == promotionDomain.getPromotionId()) {
            logger.error(CODE + ".updatePromotion.PromotionId", "promotionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        promotionDomain.setTenantCode(getTenantCode(request));
        String saveMemberCode = "";
        String saveMemberName = "";

        if (StringUtils.isBlank(type)) {

            if (checkMemquaPlat(request)) {
                saveMemberCode = getTeananMemberCode(request);
                saveMemberName = "平台";
            } else {
                saveMemberCode = userSession.getUserPcode();
                saveMemberName = userSession.getMerberCompname();
            }
        } else if (TYPE_PLAT.equals(type)) {

            saveMemberCode = getTeananMemberCode(request);
            saveMemberName = "平台";
        } else if (TYPE_BUS.equals(type)) {
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                saveMemberCode = userSession.getUserinfoParentCode();
                saveMemberName = userSession.getUserinfoParentName();
            } else {
                saveMemberCode = userSession.getUserPcode();
                saveMemberName = userSession.getMerberCompname();
            }
            promotionDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(), request));
            promotionDomain.setChannelName(getChannelName(promotionDomain.getChannelName(), request));
        } else if (TYPE_USER.equals(type)) {
            saveMemberCode = userSession.getUserPcode();
            saveMemberName = userSession.getMerberCompname();
        }
        promotionDomain.setMemberCode(saveMemberCode);
        promotionDomain.setMemberName(saveMemberName);
        // Only a stored promotion in state 5 (审核拒绝, review rejected) may be edited; any other
        // state, or a missing promotion, returns the already-started-or-ended error. For a
        // rejected promotion with id 7, the update is saved, the row is read again, and it is then
        // moved to state 0 (未审核) with the freshly read state passed as the old state.
        PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(promotionDomain.getPromotionId());
        if (null != pmPromotionReDomain && pmPromotionReDomain.getDataState() == 5) {
            HtmlJsonReBean htmlJsonReBean = pmPromotionService.updatePromotion(promotionDomain);
            // A sysRecode other than "success" stops here with 修改失败 (update failed), and no state
            // change is requested.
            if (!"success".equals(htmlJsonReBean.getSysRecode())) {
                logger.error(CODE + ".updatePromotion", "htmlJsonReBean.getSysRecode() is error");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败");
            }
            PmPromotionReDomain pmPromotionReDo = pmPromotionService.getPromotion(promotionDomain.getPromotionId());
            return pmPromotionService.updatePromotionState(promotionDomain.getPromotionId(), 0, pmPromotionReDo.getDataState(), null);

        } else {
            logger.error(CODE + ".updatePromotion", " datastate canot update");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "营销活动已经开始或结束了，不能修改");
        }
    }

    /**
     * Package-private validator that returns false at the first rule broken and true otherwise; a
     * null field skips its rule. Frequency and coupon count must not be negative for any pbCode,
     * e.g. a frequency of -1 fails.
     */
    Boolean checkPromotionDomain(PmPromotionDomain promotionDomain) {
        if (null != promotionDomain.getPromotionFrequency() && 0 > promotionDomain.getPromotionFrequency()) {
            logger.error(CODE + ".checkPromotionDomain.promotionFrequency", "参与次数异常" + promotionDomain.getPromotionFrequency());
            return false;
        }
        if (null != promotionDomain.getCouponOnceNums() && 0 > promotionDomain.getCouponOnceNums()) {
            logger.error(CODE + ".checkPromotionDomain.promotionFrequency", "优惠券单次总张数" + promotionDomain.getCouponOnceNums());
            return false;
        }
        // Amount rules apply only for pbCode 0002 or 0004: discAmount, discStart and condAmount
        // must be at least 0, while discEnd may go down to -1, so -1 passes and -2 fails.
        if ("0002".equals(promotionDomain.getPbCode()) || "0004".equals(promotionDomain.getPbCode())) {

            List<PmPromotionDiscountDomain> pmPromotionDisList = promotionDomain.getPmPromotionDiscountList();
            if (ListUtil.isNotEmpty(pmPromotionDisList)) {
                for (PmPromotionDiscountDomain pmPromotionDisDomain : pmPromotionDisList) {
                    if (null != pmPromotionDisDomain.getDiscAmount() && 0 > pmPromotionDisDomain.getDiscAmount().compareTo(BigDecimal.ZERO)) {
                        logger.error(CODE + ".checkPromotionDomain.discAmount", "优惠数目异常" + pmPromotionDisDomain.getDiscAmount());
                        return false;
                    }
                    if (null != pmPromotionDisDomain.getDiscStart() && 0 > pmPromotionDisDomain.getDiscStart().compareTo(BigDecimal.ZERO)) {
                        logger.error(CODE + ".checkPromotionDomain.discStart", "优惠开始区间异常" + pmPromotionDisDomain.getDiscStart());
                        return false;
                    }
                    if (null != pmPromotionDisDomain.getDiscEnd() && 0 > pmPromotionDisDomain.getDiscEnd().compareTo(new BigDecimal(-1))) {
                        logger.error(CODE + ".checkPromotionDomain.discStart", "优惠结束区间" + pmPromotionDisDomain.getDiscEnd());
                        return false;
                    }
                }
            }
            if (ListUtil.isNotEmpty(promotionDomain.getPmPromotionConditionList())) {
                for (PmPromotionConditionDomain pmPromotionConditionDomain : promotionDomain.getPmPromotionConditionList()) {
                    if (null != pmPromotionConditionDomain.getCondAmount() && 0 > pmPromotionConditionDomain.getCondAmount().compareTo(BigDecimal.ZERO)) {
                        logger.error(CODE + ".checkPromotionDomain.condAmount", "条件数目异常" + pmPromotionConditionDomain.getCondAmount());
                        return false;
                    }
                }
            }

        }
        return true;
    }

    // 修改营销活动展示状态
    protected HtmlJsonReBean updatePromotionShowStateCon(String promotionId, Integer dataState, Integer oldDataState) {
        // A blank id gives an error bean; otherwise the id is parsed with Integer.valueOf, which
        // throws for non-numeric text, and both states go to the show-state update.
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionShowState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionService.updatePromotionShowState(Integer.valueOf(promotionId), dataState, oldDataState);
    }

}
