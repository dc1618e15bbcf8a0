/*
 * Spring MVC controller whose JSON endpoints create, update, audit, reply to, delete, query and
 * export credit-limit application records. Most handlers check their input, stamp the tenant code
 * and the acting user taken from the request or from the UserSession supplied by
 * SpringmvnNewController, and then pass a domain object or a parameter map to CrpRechargeService.
 * Several handlers set rechargeState by comparing today's date, cut to midnight, with a record's
 * rechargeStart to rechargeEnd window. Batch and import paths look up each user through
 * UserService. The export branch of the query handlers relies on makeExcelData and coverStr to
 * turn a returned page into labelled rows.
 */
package cn.com.qj.bff.controller.crp;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpRechargeDomain;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.crp.CrpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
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
@RequestMapping(value = "/web/crp/crpRecharge", name = "用户信用额度申请")
public class CrpRechargeCon extends SpringmvnNewController{
	/**
	 * Prefix joined with the method name to form the key in the logger calls below.
	 */
	private static String CODE = "crp.crpRecharge.con";
	//申请微服务Service
	@Autowired
	private CrpRechargeService crpRechargeService;
	
	@Autowired
	private CrpUrechargeService crpUrechargeService;
	
	/**
	 * Used by the batch and import handlers to load the stored user record for a userinfoCode
	 * within the request's tenant.
	 */
	@Autowired
	private UserService userService;
	
	@Override
	protected String getContext() {
		// Context name this controller reports to SpringmvnNewController.
		return "crpRecharge";
	}
	
	/**
	 * 增加用户信用额度申请
	 * @param request
	 * @param crpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "saveCrpRecharge.json", name = "增加用户信用额度申请")
	@ResponseBody
	public HtmlJsonReBean saveCrpRecharge(HttpServletRequest request, CrpRechargeDomain crpRechargeDomain) {
		// Spring binds the request fields into crpRechargeDomain, so this guard returns an error
		// bean before any field is touched.
		if (null == crpRechargeDomain) {
			logger.error(CODE + ".saveCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code always comes from the request, never from the submitted fields.
		crpRechargeDomain.setTenantCode(super.getTenantCode(request));
		// For any tenant other than this one code, the applicant is overwritten with the logged-in
		// user's Pcode and name, so submitted values are ignored. For that tenant the userinfoCode
		// sent by the caller is kept.
		if(!getTenantCode(request).equals("568457092274532359")){
			UserSession userSession = super.getUserSession(request);
			crpRechargeDomain.setUserinfoCode(userSession.getUserPcode());
			crpRechargeDomain.setUserinfoName(userSession.getUserName());
		}
		// Reached with null when the session Pcode is null, or when the exempt tenant sent no
		// userinfoCode. In both cases nothing is saved.
		if(crpRechargeDomain.getUserinfoCode() == null) {
			logger.error(CODE + ".saveCrpRecharge", "userinfoCode is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
		}
		// rechargeUrl2 records the submitting user's name for every tenant, including the exempt
		// one.
		UserSession userSession = super.getUserSession(request);
		crpRechargeDomain.setRechargeUrl2(userSession.getUserName());
		return crpRechargeService.saveCrpRecharge(crpRechargeDomain);
	}
	
	/**
	 * 增加用户信用额度申请
	 * @param request
	 * @param CrpRechargeDomain1
	 * @return
	 */
	@RequestMapping(value = "saveAYDCrpRecharge.json", name = "增加用户信用额度申请(示例商户)")
	@ResponseBody
	public HtmlJsonReBean saveAYDCrpRecharge(HttpServletRequest request, String CrpRechargeDomain1) {
		// The parameter carries a JSON array of applications, not a single object.
		if (StringUtils.isBlank(CrpRechargeDomain1)) {
			logger.error(CODE + ".saveCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<CrpRechargeDomain> crpRechargeDomain1List =  JsonUtil.buildNormalBinder().getJsonToList(CrpRechargeDomain1, CrpRechargeDomain.class);
		// An array that parses to no entries is rejected the same way as a blank string.
		if (ListUtil.isEmpty(crpRechargeDomain1List)) {
			logger.error(CODE + ".saveAYDCrpRecharge.crpRechargeDomain1", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		// Validation and enrichment run in one loop. The first entry with a blank userinfoCode or
		// an unknown user ends the request, and the batch save below is never reached, so no entry
		// is saved.
		for (CrpRechargeDomain crpRechargeDomain1 : crpRechargeDomain1List) {
			if(StringUtils.isBlank(crpRechargeDomain1.getUserinfoCode())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"传参有误，请检查数据");
			}
			// The lookup is scoped to the request tenant, so a code belonging to another tenant
			// counts as a missing user.
			UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(crpRechargeDomain1.getUserinfoCode(), tenantCode);
			if (null == umUserinfoReDomainBean) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户不存在,请检查用户"+crpRechargeDomain1.getUserinfoCode());
			}
			crpRechargeDomain1.setTenantCode(tenantCode);
			// Stored user values replace what was submitted. rechargeName1 and userinfoName both
			// receive userinfoOcode, and rechargeName2 receives the company name.
			crpRechargeDomain1.setUserinfoCode(umUserinfoReDomainBean.getUserinfoCode());
			crpRechargeDomain1.setRechargeName1(umUserinfoReDomainBean.getUserinfoOcode());
			crpRechargeDomain1.setRechargeName2(umUserinfoReDomainBean.getUserinfoCompname());
			crpRechargeDomain1.setUserinfoName(umUserinfoReDomainBean.getUserinfoOcode());
		}
		// Reached only when every entry passed, and then the whole list goes to the service in one
		// call.
		return crpRechargeService.saveCrpRechargeBatch(crpRechargeDomain1List);
	}
	
	/**
	 * 增加用户信用额度申请
	 * @param request
	 * @param crpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "saveCrpRechargeStr.json", name = "增加用户信用额度申请")
	@ResponseBody
	public HtmlJsonReBean saveCrpRechargeStr(HttpServletRequest request, String crpRechargeDomain) {
		if (StringUtils.isBlank(crpRechargeDomain)) {
			logger.error(CODE + ".saveCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Single-object JSON form of saveCrpRecharge. The tenant, applicant and rechargeUrl2
		// handling that follows matches that method.
		CrpRechargeDomain crpRechargeDomain1 =  (CrpRechargeDomain) JsonUtil.buildNormalBinder().getJsonToObject(crpRechargeDomain, CrpRechargeDomain.class);
		crpRechargeDomain1.setTenantCode(super.getTenantCode(request));
		if(!getTenantCode(request).equals("568457092274532359")){
			UserSession userSession = super.getUserSession(request);
			crpRechargeDomain1.setUserinfoCode(userSession.getUserPcode());
			crpRechargeDomain1.setUserinfoName(userSession.getUserName());
		}
		if(crpRechargeDomain1.getUserinfoCode() == null) {
			logger.error(CODE + ".saveCrpRecharge", "userinfoCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
		}
		UserSession userSession = super.getUserSession(request);
		crpRechargeDomain1.setRechargeUrl2(userSession.getUserName());
		//赋值申请定义，默认为没有过期
		Date date = new Date();
		// Formatting to yyyy-MM-dd and parsing back drops the time of day. A record whose
		// rechargeEnd is today's date at midnight then compares equal (0) and still counts as
		// inside its window.
		String dateStr = DateUtil.getDateString(date,"yyyy-MM-dd");
		Date todayDate = DateUtil.getDateToString(dateStr,"yyyy-MM-dd");
		// New applications always start with rechargeSort "0".
		crpRechargeDomain1.setRechargeSort("0");
		// Both rechargeStart and rechargeEnd must be present in the JSON, because
		// Date.compareTo(null) throws. Inside the inclusive window the state is 0. Both before the
		// start and after the end give 1 here, unlike the update handlers, which use 3 once the
		// end has passed.
		if ((todayDate.compareTo(crpRechargeDomain1.getRechargeStart()) >= 0) && (todayDate.compareTo(crpRechargeDomain1.getRechargeEnd()) <= 0)){
			crpRechargeDomain1.setRechargeState(0);
		}else {
			crpRechargeDomain1.setRechargeState(1);
		}
		return crpRechargeService.saveCrpRecharge(crpRechargeDomain1);
	}
	
	/**
	 * 批量增加用户信用额度申请
	 * @param request
	 * @param CrpRechargeDomainStr
	 * @return
	 */
	@RequestMapping(value = "saveCrpRechargeBatch.json", name = "批量增加用户信用额度申请")
	@ResponseBody
	public HtmlJsonReBean saveCrpRechargeBatch(HttpServletRequest request, String CrpRechargeDomainStr) {
		if (StringUtils.isBlank(CrpRechargeDomainStr)) {
			logger.error(CODE + ".saveCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// No session identity or user lookup happens here. Each entry keeps the userinfoCode it
		// was sent with and only gets the tenant code.
		List<CrpRechargeDomain> crpRechargeDomainList =  JsonUtil.buildNormalBinder().getJsonToList(CrpRechargeDomainStr, CrpRechargeDomain.class);
		for (CrpRechargeDomain crpRechargeDomain1 : crpRechargeDomainList) {
			crpRechargeDomain1.setTenantCode(super.getTenantCode(request));
			// A null userinfoCode anywhere aborts the request before the batch save, so the list
			// is saved as a whole or not at all.
			if(crpRechargeDomain1.getUserinfoCode() == null) {
				logger.error(CODE + ".saveCrpRechargeBatch", "userinfoCode is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
			}
		}
		
		return crpRechargeService.saveCrpRechargeBatch(crpRechargeDomainList);
	}
	
	/**
	 * 获取用户信用额度申请资源
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "getCrpRecharge.json", name = "获取用户信用额度申请")
	@ResponseBody
	public CrpRechargeReDomain getCrpRecharge(Integer rechargeId) {
		// Unlike the other handlers, a missing id returns null rather than an error bean.
		// updateCrpRechargeToStr depends on that null to detect a missing record.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".getCrpRecharge", "param is null");
			return null;
		}
	    return crpRechargeService.getCrpRecharge(rechargeId);
	}
	
	/**
	 * 更新用户信用额度申请
	 * @param request
	 * @param crpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "updateCrpRecharge.json", name = "更新用户信用额度申请")
	@ResponseBody
	public HtmlJsonReBean updateCrpRecharge(HttpServletRequest request, CrpRechargeDomain crpRechargeDomain) {
		if (null == crpRechargeDomain) {
			logger.error(CODE + ".updateCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only the tenant code is added. Every other field is passed to the service exactly as
		// bound from the request.
		crpRechargeDomain.setTenantCode(super.getTenantCode(request));
		return crpRechargeService.updateCrpRecharge(crpRechargeDomain);
	}
	
	/**
	 * 更新用户信用额度申请
	 * @param request
	 * @param crpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "updateCrpRechargeStr.json", name = "更新用户信用额度申请")
	@ResponseBody
	public HtmlJsonReBean updateCrpRechargeStr(HttpServletRequest request, String crpRechargeDomain) {
		if (StringUtils.isBlank(crpRechargeDomain)) {
			logger.error(CODE + ".saveCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The state is recomputed from the submitted start and end dates on every update, so a
		// client-sent rechargeState is overwritten.
		CrpRechargeDomain crpRechargeDomain1 =  (CrpRechargeDomain) JsonUtil.buildNormalBinder().getJsonToObject(crpRechargeDomain, CrpRechargeDomain.class);
		crpRechargeDomain1.setTenantCode(super.getTenantCode(request));
		//赋值申请定义，如果过期，则定义为3：过期
		Date date = new Date();
		String dateStr = DateUtil.getDateString(date,"yyyy-MM-dd");
		Date todayDate = DateUtil.getDateToString(dateStr,"yyyy-MM-dd");
		// Three outcomes. Today inside the window gives state 0. Today after rechargeEnd gives
		// state 3 and rechargeName10 "3". Today before rechargeStart gives state 1.
		if ((todayDate.compareTo(crpRechargeDomain1.getRechargeStart()) >= 0) && (todayDate.compareTo(crpRechargeDomain1.getRechargeEnd()) <= 0)){
			crpRechargeDomain1.setRechargeState(0);
		}else if (todayDate.compareTo(crpRechargeDomain1.getRechargeEnd()) > 0){
			//信用额度过期
			crpRechargeDomain1.setRechargeState(3);
			//过期信用额度 10
			crpRechargeDomain1.setRechargeName10("3");
		}else {
			crpRechargeDomain1.setRechargeState(1);
		}

		return crpRechargeService.updateCrpRecharge(crpRechargeDomain1);
	}


	/**
	 * 调用批复额度工单时对原额度进行更新
	 * @param request
	 * @param crpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "updateCrpRechargeToStr.json", name = "规则审核后修改")
	@ResponseBody
	public HtmlJsonReBean updateCrpRechargeToStr(HttpServletRequest request, String crpRechargeDomain) {
		if (StringUtils.isBlank(crpRechargeDomain)) {
			logger.error(CODE + ".saveCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Used when an approval work order adjusts an existing limit. The dates driving the state
		// still come from the submitted JSON.
		CrpRechargeDomain crpRechargeDomain1 =  (CrpRechargeDomain) JsonUtil.buildNormalBinder().getJsonToObject(crpRechargeDomain, CrpRechargeDomain.class);
		crpRechargeDomain1.setTenantCode(super.getTenantCode(request));
		// The stored record is loaded through this controller's getCrpRecharge only to confirm it
		// exists. Its fields are not used afterwards.
		CrpRechargeReDomain crpRechargeDomain2 = getCrpRecharge(crpRechargeDomain1.getRechargeId());
		if (null == crpRechargeDomain2) {
			logger.error(CODE + ".saveCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
		}
		//赋值申请定义，如果过期，则定义为3：过期
		Date date = new Date();
		String dateStr = DateUtil.getDateString(date,"yyyy-MM-dd");
		Date todayDate = DateUtil.getDateToString(dateStr,"yyyy-MM-dd");
		// Same three-way rule as updateCrpRechargeStr, except that a record inside its window is
		// also marked rechargeSort "3".
		if ((todayDate.compareTo(crpRechargeDomain1.getRechargeStart()) >= 0) && (todayDate.compareTo(crpRechargeDomain1.getRechargeEnd()) <= 0)){
			crpRechargeDomain1.setRechargeState(0);
			//原有的数据
			crpRechargeDomain1.setRechargeSort("3");
		}else if (todayDate.compareTo(crpRechargeDomain1.getRechargeEnd()) > 0) {
			//信用额度过期
			crpRechargeDomain1.setRechargeState(3);
			//过期信用额度 10
			crpRechargeDomain1.setRechargeName10("3");
		}else{
			crpRechargeDomain1.setRechargeState(1);
		}
		return crpRechargeService.updateCrpRecharge(crpRechargeDomain1);
	}

	@RequestMapping(value = "updateCrpRechargeBlance.json", name = "更新授信额度")
	@ResponseBody
	public HtmlJsonReBean updateCrpRechargeBlance(HttpServletRequest request, String crpRechargeDomain) {
		// The login check comes before the payload is even parsed, so an anonymous call fails
		// regardless of its body.
		UserSession userSession = getUserSession(request);
		if (null == userSession){
			logger.error(CODE + ".updateCrpRechargeBlance.userSession", "未登录");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (StringUtils.isBlank(crpRechargeDomain)) {
			logger.error(CODE + ".updateCrpRechargeBlance", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		CrpRechargeDomain crpRechargeDomain1 =  (CrpRechargeDomain) JsonUtil.buildNormalBinder().getJsonToObject(crpRechargeDomain, CrpRechargeDomain.class);
		if (null == crpRechargeDomain1) {
			logger.error(CODE + ".updateCrpRechargeBlance.crpRechargeDomain1", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Both an amount and the application code are needed to identify which limit to change and
		// by how much.
		if (EmptyUtil.isEmpty(crpRechargeDomain1.getRechargeMoney()) || StringUtils.isBlank(crpRechargeDomain1.getRechargeCode())) {
			logger.error(CODE + ".updateCrpRechargeBlance.rechargeMoney", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The operator's code and name travel with the update so the service can attribute the
		// balance change.
		crpRechargeDomain1.setUserCode(userSession.getUserCode());
		crpRechargeDomain1.setUserName(userSession.getUserName());
		crpRechargeDomain1.setTenantCode(super.getTenantCode(request));
		return crpRechargeService.updateCrpRechargeBlance(crpRechargeDomain1);
	}
	/**
	 * 删除用户信用额度申请
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "deleteCrpRecharge.json", name = "删除用户信用额度申请")
	@ResponseBody
	public HtmlJsonReBean deleteCrpRecharge(Integer rechargeId) {
		// Deletion carries no tenant or session information; only the id reaches the service.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".deleteCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return crpRechargeService.deleteCrpRecharge(rechargeId);
	}
	/**
	 * 查询用户信用额度申请分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryCrpRechargePage.json", name = "查询用户信用额度申请分页列表")
	@ResponseBody
	public SupQueryResult<CrpRechargeReDomain> queryCrpRechargePage(HttpServletRequest request) {
		// assemMapParam turns the request parameters into the query map. The order and fuzzy flags
		// are added to every query sent from here.
		Map<String, Object> param = assemMapParam(request);
		if (null != param){
			param.put("order",true);
			param.put("fuzzy", true);
		}
		// exportFlag is read as a String. Boolean.valueOf is true only for "true" in any letter
		// case, so a missing or other value runs a normal page query.
		String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag){
			//导出用户信息
			Map<String, Object> infoMap = new HashMap<>();
			infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
			infoMap.put("userCode", getUserSession(request).getUserCode());
			infoMap.put("fileName", "用户信用额度信息");
			try {
				// Whether the export succeeds or fails, the handler returns null, so a caller
				// setting exportFlag gets no page result.
				exportComExcel(request, param, infoMap, "crp.send.queryCrpRechargePageList", null);
			} catch (Exception e) {
				logger.error(CODE + ".queryCrpRechargePage.json", "导出异常！", e);
				return null;
			}
			return null;
		}
	    return crpRechargeService.queryCrpRechargePage(param);
	}


    @RequestMapping(value = "queryPcCrpRechargePage.json", name = "查询用户信用额度申请分页列表")
    @ResponseBody
    public SupQueryResult<CrpRechargeReDomain> queryPcCrpRechargePage(HttpServletRequest request) {
        // Same flow as queryCrpRechargePage, but it exports through the
        // crp.send.queryCrpRechargePage router and pages through queryPcCrpRechargePage.
        Map<String, Object> param = assemMapParam(request);
        if (null != param){
            param.put("order",true);
            param.put("fuzzy", true);
        }
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag){
            //导出用户信息
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
			infoMap.put("userCode", getUserSession(request).getUserCode());
			infoMap.put("fileName", "用户信用额度信息");
			try {
				exportComExcel(request, param, infoMap, "crp.send.queryCrpRechargePage", null);
			} catch (Exception e) {
				logger.error(CODE + ".queryCrpRechargePage.json", "导出异常！", e);
				return null;
			}
			return null;
		}
	    return crpRechargeService.queryPcCrpRechargePage(param);
	}
	@RequestMapping(value = "queryPcCrpRechargePageStr.json", name = "查询用户信用额度申请分页列表")
	@ResponseBody
	public SupQueryResult<CrpRechargeReDomain> queryPcCrpRechargePageStr(HttpServletRequest request) {
		// Behaves the same as queryPcCrpRechargePage, with the same router, the same service call
		// and the same null return on export.
		Map<String, Object> param = assemMapParam(request);
		if (null != param){
			param.put("order",true);
			param.put("fuzzy", true);
		}
		String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag){
			//导出用户信息
			Map<String, Object> infoMap = new HashMap<>();
			infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
			infoMap.put("userCode", getUserSession(request).getUserCode());
			infoMap.put("fileName", "用户信用额度信息");
			try {
				exportComExcel(request, param, infoMap, "crp.send.queryCrpRechargePage", null);
			} catch (Exception e) {
				logger.error(CODE + ".queryCrpRechargePage.json", "导出异常！", e);
				return null;
			}
			return null;
		}

		SupQueryResult<CrpRechargeReDomain> supQueryResult = crpRechargeService.queryPcCrpRechargePage(param);
		return supQueryResult;
	}
	/**
	 * 更新用户信用额度申请状态
	 * @param request
	 * @param rechargeId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateCrpRechargeState.json", name = "更新用户信用额度申请状态")
	@ResponseBody
	public HtmlJsonReBean updateCrpRechargeState(HttpServletRequest request, String rechargeId, Integer dataState, Integer oldDataState) {
		// rechargeId arrives as a String, and a non-numeric value makes Integer.parseInt throw
		// before the record lookup.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".updateCrpRechargeState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		} 
		// The stored record is loaded both to reject unknown ids and to supply its rechargeCode
		// below.
		CrpRechargeReDomain crpRechargeReDomain = crpRechargeService.getCrpRecharge(Integer.parseInt(rechargeId));
		if (null == crpRechargeReDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
		}
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		// The audit label and the submit time in rechargeName5 are added only when a session
		// exists. Without one the state change still goes ahead without them.
		if (null != userSession){
			param.put("userName", userSession.getUserName());
			//用户信用额度审核名称 10
			param.put("rechargeName10","授信申请");
			//提交时间
			param.put("rechargeName5",new Date());
		}
		//入货单号(rechargeOpcode)——申请编码
		param.put("rechargeOpcode",crpRechargeReDomain.getRechargeCode());
		logger.info(CODE+".更新用户信用额度申请状态","param is"+JsonUtil.buildNormalBinder().toJson(param));
		// The service receives the target dataState and the expected oldDataState together with
		// the enriched map.
		return crpRechargeService.updateCrpRechargeState(Integer.valueOf(rechargeId), dataState, oldDataState, param);
	}
	/**
	 * 用户信用额度审核
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "auditCrpRecharge.json", name = "用户信用额度审核")
	@ResponseBody
	public HtmlJsonReBean auditCrpRecharge(HttpServletRequest request){
		// Request parameters are forwarded as-is to the audit service. Only rechargeId and
		// dataState are required.
		Map<String, Object> param = assemMapParam(request);
		Object rechargeId = param.get("rechargeId");
		Object dataState = param.get("dataState");
		if (null == param || null == rechargeId || null == dataState) {
			logger.error(CODE + ".auditCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The reviewer's Pcode and name fill rechargeUcode and rechargeUname. rechargeUrl1 also
		// records the reviewer's name.
		UserSession userSession = getUserSession(request);
		param.put("rechargeUcode", userSession.getUserPcode());
		param.put("rechargeUname", userSession.getUserName());
		//审批人0 不为空时填入审批人1
		param.put("rechargeUrl1",userSession.getUserName());
		//仅指定租户判断额度时效
		if("568457092274532359".equals(super.getTenantCode(request))) {
			// The stored dates, not request values, decide the state. Example: a stored window
			// that ended before today gives state 3, and no rechargeSort is set.
			CrpRechargeReDomain crpRechargeReDomain = crpRechargeService.getCrpRecharge(Integer.valueOf(rechargeId.toString()));
			//赋值申请定义，如果过期，则定义为3：过期
			Date date = new Date();
			String dateStr = DateUtil.getDateString(date, "yyyy-MM-dd");
			Date todayDate = DateUtil.getDateToString(dateStr, "yyyy-MM-dd");
			// Inside the window the state is 0, and when the stored rechargeName10 is "0" the
			// record is also marked rechargeSort "3". Before the start the state is 1.
			if ((todayDate.compareTo(crpRechargeReDomain.getRechargeStart()) >= 0) && (todayDate.compareTo(crpRechargeReDomain.getRechargeEnd()) <= 0)) {
				param.put("rechargeState", 0);
				//原有的数据
				if ("0".equals(crpRechargeReDomain.getRechargeName10())) {
					//将审核后的数据过期时间，规则过期时间 10 过期，3：原有的
					param.put("rechargeSort", "3");

				}
			} else if (todayDate.compareTo(crpRechargeReDomain.getRechargeEnd()) > 0) {
				//信用额度过期
				param.put("rechargeState", 3);
			} else {
				param.put("rechargeState", 1);
			}
		}
		return crpRechargeService.auditCrpRecharge(param);
	}


	/**
	 * 用户信用额度审核
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "auditCrpRechargeStr.json", name = "用户信用额度审核")
	@ResponseBody
	public HtmlJsonReBean auditCrpRechargeStr(HttpServletRequest request){
		// Like auditCrpRecharge, but the date-based state rule applies to every tenant. Records
		// already in a final dataState are also refused.
		Map<String, Object> param = assemMapParam(request);
		Object rechargeId = param.get("rechargeId");
		Object dataState = param.get("dataState");
		if (null == param || null == rechargeId || null == dataState) {
			logger.error(CODE + ".auditCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		param.put("rechargeUcode", userSession.getUserPcode());
		param.put("rechargeUname", userSession.getUserName());
		//审批人0 不为空时填入审批人1
		param.put("rechargeUrl1",userSession.getUserName());
		// The stored record is always loaded here because both the dataState check and the date
		// window come from it.
		CrpRechargeReDomain crpRechargeReDomain = crpRechargeService.getCrpRecharge(Integer.valueOf(rechargeId.toString()));
		//状态为-1或2时不进行审核
		if(-1 == crpRechargeReDomain.getDataState()||2==crpRechargeReDomain.getDataState()){
			logger.error(CODE + ".auditCrpRechargeStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "授信已审核");
		}
		//赋值申请定义，如果过期，则定义为3：过期
		Date date = new Date();
		String dateStr = DateUtil.getDateString(date,"yyyy-MM-dd");
		Date todayDate = DateUtil.getDateToString(dateStr,"yyyy-MM-dd");
		// Same window rule as the tenant-specific branch in auditCrpRecharge: 0 inside, 3 after
		// rechargeEnd, 1 before rechargeStart. rechargeSort "3" is added only when rechargeName10
		// is "0".
		if ((todayDate.compareTo(crpRechargeReDomain.getRechargeStart()) >= 0) && (todayDate.compareTo(crpRechargeReDomain.getRechargeEnd()) <= 0)){
			param.put("rechargeState",0);
			//原有的数据
			if ("0".equals(crpRechargeReDomain.getRechargeName10())) {
				//将审核后的数据过期时间，规则过期时间 10 过期，3：原有的
				param.put("rechargeSort", "3");
			}
		}else if (todayDate.compareTo(crpRechargeReDomain.getRechargeEnd()) > 0){
			//信用额度过期
			param.put("rechargeState", 3);
		}else {
			param.put("rechargeState",1);
		}
		return crpRechargeService.auditCrpRecharge(param);
	}
	
	/**
	 * 用户信用额度审核批复
	 * @param request
	 * @param crpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "replyCrpRecharge.json", name = "用户信用额度审核批复")
	@ResponseBody
	public HtmlJsonReBean replyCrpRecharge(HttpServletRequest request,CrpRechargeDomain crpRechargeDomain){
		// The bound reply fields pass through unchanged. Only the replying user's Pcode and name
		// are stamped on, overwriting anything sent for those two fields.
		if (null == crpRechargeDomain){
			logger.error(CODE + ".replyCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		crpRechargeDomain.setRechargeUcode(userSession.getUserPcode());
		crpRechargeDomain.setRechargeUname(userSession.getUserName());
		return crpRechargeService.replyCrpRecharge(crpRechargeDomain);
	}
	
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		// Parses the raw page JSON, then re-serializes its list and parses it again as
		// CrpRechargeReDomain, so each row has the typed fields. An empty page yields null instead
		// of an empty list.
		SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		List<CrpRechargeReDomain> crpRechargeReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CrpRechargeReDomain.class);
		if (ListUtil.isEmpty(crpRechargeReDomainList)){
			return null;
		}
		List<Map<String, Object>> mapList = new ArrayList<>();
		for (CrpRechargeReDomain crpRechargeReDomain : crpRechargeReDomainList){
			// Each typed row is turned back into a String-to-Object map so that coverStr can
			// replace codes with display text.
			Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(crpRechargeReDomain), String.class, Object.class);
			//处理特殊的字段
			Map<String, Object> stringObjectMap = coverStr(objectToMap);
			objectToMap.putAll(stringObjectMap);
			mapList.add(objectToMap);
		}
		return mapList;
	}
	protected Map<String, Object> coverStr(Map<String, Object> map) {
		//处理状态
		Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
		switch (dataState) {
			case 0:
				map.put("dataState", "新增");
				break;
			case 1:
				map.put("dataState", "待审核");
				break;
			case 2:
				map.put("dataState", "待批复");
				break;
			case 3:
				map.put("dataState", "执行");
				break;
			case 4:
				map.put("dataState", "执行中");
				break;
			case 5:
				map.put("dataState", "成功");
				break;
			case 6:
				map.put("dataState", "审核失败");
				break;
			case 7:
				map.put("dataState", "批复完成");
				break;
			default:
				// Any code outside 0 to 7 keeps its raw value after the unknown-state label. A
				// non-numeric value would already have made Integer.valueOf throw above.
				map.put("dataState", "未知状态:"+map.get("dataState"));
				break;
		}
		//处理类型
		 Integer rechargeType = null == map.get("rechargeType") ? 8888 : Integer.valueOf(map.get("rechargeType").toString());
		switch (rechargeType){
			case 1:
				map.put("rechargeType", "信保申请");
				break;
			case 2:
				map.put("rechargeType", "额度变更");
				break;
			default:
				map.put("rechargeType", "未知类型:"+map.get("rechargeType"));
				break;
		}
		return map;
	}
	/**
	 * 批量导入用户信用额度申请
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "importCrpRechargeBatch.json", name = "批量导入用户信用额度申请")
	@ResponseBody
	public HtmlJsonReBean importCrpRechargeBatch(HttpServletRequest request, String CrpRechargeDomainStr) {
		// Unlike saveCrpRechargeBatch, entries are saved one at a time. Validation and saving
		// share a single loop.
		if (StringUtils.isBlank(CrpRechargeDomainStr)) {
			logger.error(CODE + ".importCrpRechargeBatch", "CrpRechargeDomainStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<CrpRechargeDomain> crpRechargeDomainList =  JsonUtil.buildNormalBinder().getJsonToList(CrpRechargeDomainStr, CrpRechargeDomain.class);
		List<CrpRechargeDomain> crpRechargeList = new ArrayList<CrpRechargeDomain>();
		for (CrpRechargeDomain crpRechargeDomain : crpRechargeDomainList) {
			crpRechargeDomain.setTenantCode(super.getTenantCode(request));
			// A null userinfoCode or unknown user aborts the request. Entries earlier in the list
			// have already been saved by then and stay saved.
			if(crpRechargeDomain.getUserinfoCode() == null) {
				logger.error(CODE + ".importCrpRechargeBatch", "userinfoCode is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
			}
			UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(crpRechargeDomain.getUserinfoCode(), super.getTenantCode(request));
			if(umUserinfoReDomainBean == null) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfo is not exist");
			}
			// Channel codes and the parent name are copied from the stored user record, and
			// bankcardCode is fixed to "pay" for every imported entry.
			crpRechargeDomain.setFchannelPmodeCode(umUserinfoReDomainBean.getUserinfoChannelcode());
			crpRechargeDomain.setFchannelClassifyCode(umUserinfoReDomainBean.getUserinfoChannelname());
			crpRechargeDomain.setRechargeName6(umUserinfoReDomainBean.getUserinfoParentName());
			crpRechargeDomain.setBankcardCode("pay");
			HtmlJsonReBean htmlJsonReBean = crpRechargeService.saveCrpRecharge(crpRechargeDomain);
			// The service result is serialized to JSON and its success field read back as a map.
			// This decides whether the entry counts as imported.
			String result = JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean);
			// A result that serializes to blank is logged and skipped, so it appears neither as
			// success nor in the returned failure list.
			if (StringUtils.isBlank(result)){
				logger.error(CODE + ".importCrpRechargeBatch.saveCrpRecharge.htmlJsonReBean", "result is null");
				continue;
			}
			Map<String, Object> jsonResult = JsonUtil.buildNonEmptyBinder().getJsonToMap(result, String.class, Object.class);
			if ("true".equals(String.valueOf(jsonResult.get("success")))){
				continue;
			}
			// Only entries whose save did not report success are collected, and that list of
			// failures is the response body.
			crpRechargeList.add(crpRechargeDomain);
		}
		return new HtmlJsonReBean(crpRechargeList);
	}
	
	/**
	 * 更新用户信用申请额度流水
	 * 
	 * @param request
	 * @param crpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "updateCrpRechargeAndList.json", name = "用户信用申请额度流水修改")
	@ResponseBody
	public HtmlJsonReBean updateCrpRechargeAndList(HttpServletRequest request, CrpRechargeDomain crpRechargeDomain) {
		if (null == crpRechargeDomain) {
			logger.error(CODE + ".updateCrpRechargeAndList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only the tenant code is added before the service updates the application together with
		// its related records.
		crpRechargeDomain.setTenantCode(super.getTenantCode(request));
		return crpRechargeService.updateCrpRechargeAndList(crpRechargeDomain);
	}
	
	/**
	 * 增加用户信用额度申请-B2B
	 * @param request
	 * @param crpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "saveCrpRechargeB2B.json", name = "增加用户信用额度申请-B2B")
	@ResponseBody
	public HtmlJsonReBean saveCrpRechargeB2B(HttpServletRequest request, String crpRechargeDomain) {
		if (StringUtils.isBlank(crpRechargeDomain)) {
			logger.error(CODE + ".saveCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Unlike saveCrpRechargeStr, the applicant's userinfoCode must come from the JSON and is
		// never replaced from the session.
		CrpRechargeDomain crpRechargeDo = (CrpRechargeDomain) JsonUtil.buildNormalBinder().getJsonToObject(crpRechargeDomain, CrpRechargeDomain.class);
		UserSession userSession = super.getUserSession(request);
		// A logged-in session is required. The session user becomes the operator (userCode and
		// userName), separate from the applicant.
		if(null == userSession){
			logger.error(CODE + ".saveCrpRecharge", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
		}
		if(StringUtils.isBlank(crpRechargeDo.getUserinfoCode())) {
			logger.error(CODE + ".saveCrpRecharge", "userinfoCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
		}
		crpRechargeDo.setTenantCode(getTenantCode(request));
		crpRechargeDo.setUserName(userSession.getUserName());
		crpRechargeDo.setUserCode(userSession.getUserCode());
		return crpRechargeService.saveCrpRecharge(crpRechargeDo);
	}

	@RequestMapping(value = "auditCrpRechargeB2B.json", name = "用户信用额度审核-B2B")
	@ResponseBody
	public HtmlJsonReBean auditCrpRechargeB2B(HttpServletRequest request){
		// Same input checks, reviewer stamping and final-state refusal as auditCrpRechargeStr, but
		// without the date check.
		Map<String, Object> param = assemMapParam(request);
		Object rechargeId = param.get("rechargeId");
		Object dataState = param.get("dataState");
		if (null == param || null == rechargeId || null == dataState) {
			logger.error(CODE + ".auditCrpRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		param.put("rechargeUcode", userSession.getUserPcode());
		param.put("rechargeUname", userSession.getUserName());
		//审批人0 不为空时填入审批人1
		param.put("rechargeUrl1",userSession.getUserName());
		CrpRechargeReDomain crpRechargeReDomain = crpRechargeService.getCrpRecharge(Integer.valueOf(rechargeId.toString()));
		//状态为-1或2时不进行审核
		if(-1 == crpRechargeReDomain.getDataState()||2==crpRechargeReDomain.getDataState()){
			logger.error(CODE + ".auditCrpRechargeStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "授信已审核");
		}
		// rechargeState is always set to 0 here, whatever the record's start and end dates, before
		// the dedicated B2B audit call.
		param.put("rechargeState", 0);
		return crpRechargeService.auditCrpRechargeB2B(param);
	}
}
