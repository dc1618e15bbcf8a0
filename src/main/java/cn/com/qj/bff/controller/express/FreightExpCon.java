/*
 * Exposes HTTP JSON endpoints for freight expense templates and their per-area rate entries (the
 * "Expall" records). All storage goes through WlFreightTemService, and RsResourceGoodsService is
 * used to check whether any goods still use a template. Template writes parse a JSON paramStr into
 * domain objects and stamp them with tenant, channel and member codes from the request before
 * passing them on. Read endpoints build a parameter map from the request and add ordering and
 * fuzzy-match flags. Updating a template also reconciles its rate entries: new ones are saved,
 * existing ones updated, and stored ones missing from the submission deleted.
 */
package cn.com.qj.bff.controller.express;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every handler returns its result as the response body. Ids arrive as strings and are parsed with
 * Integer.valueOf, so a non-numeric id throws NumberFormatException instead of producing the error
 * bean.
 */
@Controller
@RequestMapping(value = "/web/wl/freightExp", name = "物流费用模板服务")
public class FreightExpCon extends SpringmvcController {

    /**
     * Prefix for log entries; each handler appends its own method name after it.
     */
    private static String CODE = "wl.freightExp.con";

    @Autowired
    private WlFreightTemService wlFreightTemService;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    /**
     * Context name this controller reports to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "freightExp";
    }

    @RequestMapping(value = "saveFreightExp.json", name = "增加物流费用模板服务")
    @ResponseBody 
    public HtmlJsonReBean saveFreightExp(HttpServletRequest request, String paramStr){
        // A null result from the JSON binder is answered with an error bean, and the service is
        // not called.
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (wlFreightExpDomain == null) {
            logger.error(CODE + ".saveFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Ownership fields come from the session and request, not from the client JSON. Anything
        // the client sent for member, channel or tenant is overwritten before the save.
        String memberCode = getUserSession(request).getUserPcode();
        String memberName = getUserSession(request).getUserName(); 
        String channelCode = getChannelCode(request);
        wlFreightExpDomain.setChannelCode(channelCode);
        wlFreightExpDomain.setMemberCode(memberCode);
        wlFreightExpDomain.setMemberName(memberName);
        wlFreightExpDomain.setTenantCode(getTenantCode(request));
        logger.error(CODE + ".saveFreightExp", JsonUtil.buildNormalBinder().toJson(wlFreightExpDomain));
        return wlFreightTemService.saveFreightExp(wlFreightExpDomain);
    }

    @RequestMapping(value = "getFreightExp.json", name = "获取物流费用模板服务信息")
    @ResponseBody 
    public WlFreightExpReDomain getFreightExp(String freightExpId) {
        if (StringUtils.isBlank(freightExpId)) {
            logger.error(CODE + ".getFreightExp", "param is null");
            // A blank id returns null rather than an error bean, unlike the write endpoints.
            return null;
        }
        return wlFreightTemService.getFreightExp(Integer.valueOf(freightExpId));
    }

    @RequestMapping(value = "updateFreightExp.json", name = "更新物流费用模板服务")
    @ResponseBody 
    public HtmlJsonReBean updateFreightExp(HttpServletRequest request,String paramStr){
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (wlFreightExpDomain == null) {
            logger.error(CODE + ".updateFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The stored rate entries are read before any change is made. Entries inserted by the loop
        // below are therefore never in this snapshot and cannot be picked for deletion.
        Map<String, Object> freightExpMap = new HashMap<>();
        freightExpMap.put("freightExpCode",wlFreightExpDomain.getFreightExpCode());
        freightExpMap.put("tenantCode",getTenantCode(request));
        SupQueryResult<WlFreightExpallReDomain> wlFreightExpallReDomainSupQueryResult = wlFreightTemService.queryFreightExpallPage(freightExpMap);
        // A submitted entry without a template code is treated as new. It inherits the parent's
        // template code and the tenant, and gets area "100000" and area name "全国" when those are
        // empty, then it is saved. An entry that already carries a template code is updated as
        // sent.
        if(wlFreightExpDomain.getFreightExpallList() != null){
            List<WlFreightExpallDomain> freightExpallList = wlFreightExpDomain.getFreightExpallList();
            for (WlFreightExpallDomain wlFreightExpallDomain:freightExpallList){
                if(StringUtils.isEmpty(wlFreightExpallDomain.getFreightExpCode())){
                    wlFreightExpallDomain.setFreightExpCode(wlFreightExpDomain.getFreightExpCode());
                    wlFreightExpallDomain.setTenantCode(getTenantCode(request));
                    if(StringUtils.isEmpty(wlFreightExpallDomain.getFreightExpallArea())){
                        wlFreightExpallDomain.setFreightExpallArea("100000");
                    }
                    if(StringUtils.isEmpty(wlFreightExpallDomain.getFreightExpallAreaName())){
                        wlFreightExpallDomain.setFreightExpallAreaName("全国");
                    }
                    wlFreightTemService.saveFreightExpall(wlFreightExpallDomain);
                }else {
                    wlFreightTemService.updateFreightExpall(wlFreightExpallDomain); 
                }
            }
        }
        // Deletion runs only when both the stored snapshot and the submitted list are non-empty,
        // so an empty or missing list removes nothing. Example: stored codes A, B and C, with
        // submitted entries coded A and C plus one without a code, leave only B in collect, so
        // only B is deleted. The match uses freightExpallCode, while the new-or-existing choice
        // above uses freightExpCode.
        if(wlFreightExpallReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(wlFreightExpallReDomainSupQueryResult.getList()) && CollectionUtils.isNotEmpty(wlFreightExpDomain.getFreightExpallList())){
            // stored entries whose code is no longer in the submitted list are deleted
            List<WlFreightExpallReDomain>  collect=wlFreightExpallReDomainSupQueryResult.getList().stream().filter(u ->!wlFreightExpDomain.getFreightExpallList().stream().filter(m -> !StringUtils.isEmpty(m.getFreightExpallCode())).map(m -> m.getFreightExpallCode()).collect(Collectors.toList()).contains(u.getFreightExpallCode())).collect(Collectors.toList());
            // Each delete is keyed by the entry code together with the caller's tenant.
            for(WlFreightExpallReDomain wlFreightExpallReDomain:collect){
                Map<String, Object> freightExpallMap = new HashMap<>();
                freightExpallMap.put("freightExpallCode",wlFreightExpallReDomain.getFreightExpallCode());
                freightExpallMap.put("tenantCode",getTenantCode(request));
                wlFreightTemService.delFreightExpallByCode(freightExpallMap);
            }
        }
        // The parent template is updated last, after its entries have been saved, updated or
        // removed.
        return  wlFreightTemService.updateFreightExp(wlFreightExpDomain);
    }

    /**
     * Handles entries the same way as updateFreightExp, but without the default area values and
     * without deleting stored entries that are absent from the submission. The parent goes through
     * updateAllFreightExp instead of updateFreightExp.
     */
    @RequestMapping(value = "updateAllFreightExp.json", name = "更新物流费用模板服务")
    @ResponseBody 
    public HtmlJsonReBean updateAllFreightExp(HttpServletRequest request,String paramStr){
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (wlFreightExpDomain == null) {
            logger.error(CODE + ".updateFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        if(wlFreightExpDomain.getFreightExpallList() != null){
            List<WlFreightExpallDomain> freightExpallList = wlFreightExpDomain.getFreightExpallList();
            for (WlFreightExpallDomain wlFreightExpallDomain:freightExpallList){
                if(StringUtils.isEmpty(wlFreightExpallDomain.getFreightExpCode())){
                    wlFreightExpallDomain.setFreightExpCode(wlFreightExpDomain.getFreightExpCode());
                    wlFreightExpallDomain.setTenantCode(getTenantCode(request));
                    wlFreightTemService.saveFreightExpall(wlFreightExpallDomain);
                }else {
                    wlFreightTemService.updateFreightExpall(wlFreightExpallDomain);
                }
            }
        }
        return  wlFreightTemService.updateAllFreightExp(wlFreightExpDomain);
    }

    @RequestMapping(value = "deleteFreightExp.json", name = "删除物流费用模板服务")
    @ResponseBody 
    public HtmlJsonReBean deleteFreightExp(HttpServletRequest request, String freightExpId) {
    	if (StringUtils.isBlank(freightExpId)) {
			logger.error(CODE + ".deleteFreightExp", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
    	// Usage check: a one-row page of resource goods whose freightTemCode equals this
    	// template's code is enough to show whether any goods reference it. If the page holds any
    	// row, the delete is refused with an error bean.
    	WlFreightExpReDomain wl = wlFreightTemService.getFreightExp(Integer.valueOf(freightExpId));
    	if(null!=wl) {
    		Map<String,Object> map = new HashMap<>();
    		map.put("startRow", 0);
            map.put("rows", 1);
            map.put("freightTemCode", wl.getFreightExpCode());
            map.put("tenantCode", getTenantCode(request));
    		SupQueryResult<RsResourceGoodsReDomain> sup = rsResourceGoodsService.queryResourceGoodsPage(map);
    		if(null!=sup && ListUtil.isNotEmpty(sup.getList())) {
    			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"物流模板正在使用中");
    		}
    	}
        // Deletion is a state change, passing dataState 1 and oldDataState 0, not a row removal.
        // When no template is found for the id, the usage check is skipped and the state change is
        // still requested.
        return wlFreightTemService.updateFreightExpState(Integer.valueOf(freightExpId), 1, 0);
    }

    @RequestMapping(value = "queryFreightExpPage.json", name = "查询物流费用模板服务分页列表A")
    @ResponseBody 
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPage(HttpServletRequest request) {
        // assemMapMemberParam builds the filter map from the request, and the shared helper then
        // adds sorting and matching flags.
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreightExpPageForSku.json", name = "查询物流费用模板服务分页列表")
    @ResponseBody 
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPageForSku(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        // Removing any memberCode entry lets the SKU screen list templates without narrowing by
        // member code.
        param.remove("memberCode");
        return queryFreightExpMain(param);
    }

    /**
     * This endpoint and the ones after it, up to queryFreExpFroRepRelEditNoDis, run the same
     * member-scoped query as queryFreightExpPage. Only their mapping path and name differ.
     */
    @RequestMapping(value = "queryFreExpFromFdRel.json", name = "查询物流费用模板服务分页列表-福点发布")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromFdRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromFdEdit.json", name = "查询物流费用模板服务分页列表-福点编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromXnRel.json", name = "查询物流费用模板服务分页列表-虚拟发布")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromXnEdit.json", name = "查询物流费用模板服务分页列表-虚拟编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreightExpFromTc.json", name = "查询物流费用模板服务-套餐商品")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpFromTc(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreightExpFromMz.json", name = "查询物流费用模板服务-母子商品")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpFromMz(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreightExpFromTcEdit.json", name = "查询物流费用模板服务分页列表-套餐编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromGysEdit.json", name = "查询物流费用模板服务分页列表-供应商编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromGysEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromRepRel.json", name = "查询物流费用模板服务分页列表-平台代发")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromRepRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFroRepRelNoDis.json", name = "查询物流费用模板服务分页列表-平台代发（无渠道）")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFroRepRelNoDis(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFroRepRelEditNoDis.json", name = "查询物流费用模板服务分页列表-平台代发编辑页（无渠道）")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFroRepRelEditNoDis(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    /**
     * Shared by every template list endpoint. It sorts by FREIGHT_EXP_DEFAULT descending and asks
     * for ordered, fuzzy matching. A null map is passed to the service as is, without these flags.
     */
    private SupQueryResult<WlFreightExpReDomain> queryFreightExpMain(Map<String, Object> param) {
        if (null != param) {
            param.put("orderStr", "FREIGHT_EXP_DEFAULT desc");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return wlFreightTemService.queryFreightExpPage(param);
    }

    @RequestMapping(value = "updateFreightExpState.json", name = "更新物流费用模板服务状态")
    @ResponseBody 
    public HtmlJsonReBean updateFreightExpState(String freightExpId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(freightExpId)) {
            logger.error(CODE + ".updateFreightExpState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // dataState and oldDataState are passed through unchecked, so a null for either reaches
        // the service unchanged.
        return wlFreightTemService.updateFreightExpState(Integer.valueOf(freightExpId), dataState, oldDataState);
    }

    @RequestMapping(value = "saveFreightExpall.json", name = "增加物流费用模板服务")
    @ResponseBody 
    public HtmlJsonReBean saveFreightExpall(HttpServletRequest request, WlFreightExpallDomain wlFreightExpallDomain){
        if (wlFreightExpallDomain == null) {
            logger.error(CODE + ".saveFreightExpall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Unlike the template endpoints, the entry is bound by Spring from request parameters
        // rather than parsed from paramStr. Only the tenant is stamped from the request.
        wlFreightExpallDomain.setTenantCode(getTenantCode(request));
        return wlFreightTemService.saveFreightExpall(wlFreightExpallDomain);
    }

    @RequestMapping(value = "getFreightExpall.json", name = "获取物流费用模板服务信息")
    @ResponseBody 
    public WlFreightExpallReDomain getFreightExpall(String freightExpallId) {
        if (StringUtils.isBlank(freightExpallId)) {
            logger.error(CODE + ".getFreightExpall", "param is null");
            return null;
        }
        // Looks up a single entry by its numeric id; a blank id returns null here as well.
        return wlFreightTemService.getFreightExpall(Integer.valueOf(freightExpallId));
    }

    @RequestMapping(value = "updateFreightExpall.json", name = "更新物流费用模板服务")
    @ResponseBody 
    public HtmlJsonReBean updateFreightExpall(HttpServletRequest request, WlFreightExpallDomain wlFreightExpallDomain) {
        if (wlFreightExpallDomain == null) {
            logger.error(CODE + ".updateFreightExpall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        wlFreightExpallDomain.setTenantCode(getTenantCode(request));
        // The tenant is overwritten from the request before the update, as in the save endpoint.
        return wlFreightTemService.updateFreightExpall(wlFreightExpallDomain);
    }

    @RequestMapping(value = "deleteFreightExpall.json", name = "删除物流费用模板服务")
    @ResponseBody 
    public HtmlJsonReBean deleteFreightExpall(String freightExpallId) {
    	if (StringUtils.isBlank(freightExpallId)) {
			logger.error(CODE + ".deleteFreightExpall", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
        // Removes one entry by numeric id, with no goods-usage check like the one in
        // deleteFreightExp.
        return wlFreightTemService.deleteFreightExpall(Integer.valueOf(freightExpallId));
    }

    @RequestMapping(value = "queryFreightExpallPage.json", name = "查询物流费用模板服务分页列表")
    @ResponseBody
    public SupQueryResult<WlFreightExpallReDomain> queryFreightExpallPage(HttpServletRequest request) {
        // Request parameters become the filter map directly. Unlike the template queries, no sort
        // column is set here, only the order and fuzzy flags.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return wlFreightTemService.queryFreightExpallPage(param);
    }

    @RequestMapping(value = "updateFreightExpallState.json", name = "更新物流费用模板服务状态")
    @ResponseBody 
    public HtmlJsonReBean updateFreightExpallState(String freightExpallId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(freightExpallId)) {
            logger.error(CODE + ".updateFreightExpallState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return wlFreightTemService.updateFreightExpallState(Integer.valueOf(freightExpallId), dataState, oldDataState);
    }

    @RequestMapping(value = "getFreightExpByMemberCode.json", name = "根据商家获取物流模板")
    @ResponseBody
    public List<WlFreightExpReDomain> getFreightExpByMemberCode(HttpServletRequest request) {
        // The member code comes from the session's parent code. Without one, the call returns null
        // rather than an error bean.
        String memberCode = getUserSession(request).getUserPcode();
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".getFreightExpByMemberCode", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        return wlFreightTemService.getFreightExpByMemberCode(memberCode,tenantCode);
    }

    @RequestMapping(value = "setDefault.json", name = "设置默认")
    @ResponseBody
    public HtmlJsonReBean setDefault(HttpServletRequest request,String paramStr){
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        // The entry list is cleared so the update below carries only the template fields and no
        // rate entries.
        wlFreightExpDomain.setFreightExpallList(null);
        Map<String, Object> param = assemMapParam(request);
        // Uses assemMapParam rather than the member-scoped builder. Each template in the returned
        // page that is currently default is switched off and updated, with its entry list cleared,
        // before the submitted template is marked default.
        SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemService.queryFreightExpPage(param);
        List<WlFreightExpReDomain> list = wlFreightExpReDomainSupQueryResult.getList();
        for(WlFreightExpReDomain wlFreightExpReDomain:list){
            if(wlFreightExpReDomain.getFreightExpDefault()){
                wlFreightExpReDomain.setFreightExpDefault(false);
                wlFreightExpReDomain.setFreightExpallList(null);
                wlFreightTemService.updateFreightExp(wlFreightExpReDomain);
            }
        }
        // Setting the flag after the loop matters. If the submitted template was among those just
        // cleared, this later update makes it default again.
        wlFreightExpDomain.setFreightExpDefault(true);
        return  wlFreightTemService.updateFreightExp(wlFreightExpDomain);
    }

    @RequestMapping(value = "getFreightExpByCode.json", name = "获取物流费用模板服务信息")
    @ResponseBody 
    public WlFreightExpReDomain getFreightExpByCode(HttpServletRequest request,String freightExpCode) {
        if (StringUtils.isBlank(freightExpCode)) {
            logger.error(CODE + ".getFreightExpByCode", "param is null");
            return null;
        }
        // Looks up by template code within the caller's tenant, in contrast to getFreightExp,
        // which looks up by numeric id alone.
        HashMap<String, Object> param = new HashMap<>();
        param.put("tenantCode", getTenantCode(request));
        param.put("freightExpCode", freightExpCode);
        return wlFreightTemService.getFreightExpByCode(param);
    }

}
