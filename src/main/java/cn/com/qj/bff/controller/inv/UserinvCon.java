/*
 * Spring MVC controller for invoice records that turns JSON requests into calls on
 * InvUserinvService for saving, reading, updating, changing state and paging. Member-facing
 * endpoints set tenant and member identity on the domain from the session and request before
 * passing it on. Reads, updates and deletes first call getUserinv, which returns a record only
 * when its member code matches the session's userPcode, so updateUserinv, deleteUserinv and
 * deleteUserinvForAt all share that ownership check. Paging endpoints build a parameter map with
 * assemMapParam, add ordering and fuzzy flags, then call queryUserinvPage.
 */
package cn.com.qj.bff.controller.inv;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;
import cn.com.qj.bff.domain.inv.InvUserinvReDomain;
import cn.com.qj.bff.service.inv.InvUserinvService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 发票
 */
@Controller
@RequestMapping(value = "/web/inv/userinv", name = "发票")
public class UserinvCon extends SpringmvcController {
    /**
     * Prefix for log keys; each log call appends a method name to it.
     */
    private static String CODE = "inv.userinv.con";

    /**
     * Context name this controller reports to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "userinv";
    }

    @Autowired
    private InvUserinvService invUserinvService;

    /**
     * Any member, user or tenant values sent by the client are overwritten: member code comes from
     * userPcode, member and user names both come from the session's userName, and user code comes
     * from userCode.
     */
    @RequestMapping(value = "saveUserinv.json", name = "增加发票")
    @ResponseBody
    public HtmlJsonReBean saveUserinv(HttpServletRequest request, InvUserinvDomain invUserinvDomain) {
        if (null == invUserinvDomain) {
            logger.error(CODE + ".saveUserinv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        invUserinvDomain.setMemberCode(userSession.getUserPcode());
        invUserinvDomain.setMemberName(userSession.getUserName());
        invUserinvDomain.setUserCode(userSession.getUserCode());
        invUserinvDomain.setUserName(userSession.getUserName());
        invUserinvDomain.setTenantCode(getTenantCode(request));
        return invUserinvService.saveUserinv(invUserinvDomain);
    }

	/**
	 * 增加发票，会员信息取自请求参数
	 * @param request
	 * @param invUserinvDomain
	 * @return
	 */
	@RequestMapping(value = "saveUserinvForUser.json", name = "增加发票")
	@ResponseBody
	public HtmlJsonReBean saveUserinvForUser(HttpServletRequest request, InvUserinvDomain invUserinvDomain) {
		// Unlike saveUserinv, only the tenant code is overwritten here, so member and user fields
		// are saved as the client sent them.
		if (null == invUserinvDomain) {
			logger.error(CODE + ".saveUserinv", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		getUserSession(request);
		invUserinvDomain.setTenantCode(getTenantCode(request));
		return invUserinvService.saveUserinv(invUserinvDomain);
	}

    @RequestMapping(value = "getUserinv.json", name = "获取发票信息")
    @ResponseBody
    public InvUserinvReDomain getUserinv(HttpServletRequest request,Integer userinvId) {
        // A missing id gives a null body rather than an error bean, so callers such as
        // updateUserinv treat it the same as "not found".
        if (StringUtils.isBlank(userinvId)) {
            logger.error(CODE + ".getUserinv", "param is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession){
            logger.error(CODE + ".getUserinv", "未登陆");
            return null;
        }
        String userPcode = userSession.getUserPcode();
        //查询当前发票的会员
        InvUserinvReDomain inv = invUserinvService.getUserinv(userinvId);
        // Ownership check: with session userPcode P1 and a record whose memberCode is P2, this
        // returns null and logs "not found", so another member's record looks exactly like a
        // missing one.
        if (!userPcode.equals(inv.getMemberCode())){
            logger.error(CODE + ".getUserinv", "未查询到该发票信息");
            return null;
        }
        return inv;
    }

    @RequestMapping(value = "updateUserinv.json", name = "更新发票")
    @ResponseBody
    public HtmlJsonReBean updateUserinv(HttpServletRequest request,InvUserinvDomain invUserinvDomain) {
        if (null == invUserinvDomain) {
            logger.error(CODE + ".updateUserinv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession){
            logger.error(CODE + ".updateUserinv", "session is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
        }
        //查询
        if(null == getUserinv(request,invUserinvDomain.getUserinvId())){
            logger.error(CODE + ".updateUserinv", "未查询到该发票信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到该发票信息");
        }
        // Tenant and member identity are reapplied from the session after the check, so the update
        // cannot reassign the record to a different member.
        invUserinvDomain.setTenantCode(getTenantCode(request));
        invUserinvDomain.setMemberCode(userSession.getUserPcode());
        invUserinvDomain.setMemberName(userSession.getUserName());
        return invUserinvService.updateUserinv(invUserinvDomain);
    }

    @RequestMapping(value = "deleteUserinv.json", name = "删除发票")
    @ResponseBody
    public HtmlJsonReBean deleteUserinv(HttpServletRequest request,Integer userinvId) {
        if (StringUtils.isBlank(userinvId)) {
            logger.error(CODE + ".deleteUserinv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		UserSession userSession = getUserSession(request);
		if (null == userSession){
			logger.error(CODE + ".deleteUserinv", "未登陆");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
		}
		userSession.getUserPcode();
		//查询
		if (null == getUserinv(request,userinvId)){
			logger.error(CODE + ".deleteUserinv", "未查询到该发票信息");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到该发票信息");
		}
		//删除
        return invUserinvService.updateUserinvState(userinvId, -1,null,null);
    }

    @RequestMapping(value = "queryUserinvPage.json", name = "查询发票分页列表")
    @ResponseBody
    public SupQueryResult<InvUserinvReDomain> queryUserinvPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Sorting by DATA_STATE descending puts rows with higher state values first.
        param.put("orderStr","DATA_STATE desc");
        return invUserinvService.queryUserinvPage(param);

    }

	/**
	 * 按用户code查询发票分页列表
	 * @param request
	 * @param userinfoCode 用户code
	 * @return
	 */
	@RequestMapping(value = "queryUserinvPageByUserinfoCodePlat.json", name = "查询发票分页列表")
	@ResponseBody
	public SupQueryResult<InvUserinvReDomain> queryUserinvPageByUserinfoCodePlat(HttpServletRequest request,String userinfoCode) {
		// The member code comes from the request parameter, not from the session.
		return this.queryUserinvPagecom(request, userinfoCode);
	}

	/**
	 * 按会员编码查询发票，结果按发票会员去重
	 * @return
	 */
	private SupQueryResult<InvUserinvReDomain> queryUserinvPagecom(HttpServletRequest request, String userinfoCode) {
		// A blank code returns null rather than an empty result.
		if (StringUtils.isBlank(userinfoCode)){
			return null;
		}

		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("orderStr","DATA_STATE desc");


		//查询条件设置默认 发票状态不为 已删除
		param.put("memberCode", userinfoCode);
		// If the request sends no dataState, notDataState -1 hides soft-deleted rows. If it sends
		// one, for example "-1", that filter is not added and the requested state is used as sent.
		Object objdataState = param.get("dataState");
		String dataState = null == objdataState ? "" : (String) objdataState;
		if (StringUtils.isEmpty(dataState)){
			param.put("notDataState",-1);
		}

		SupQueryResult<InvUserinvReDomain> queryResult = invUserinvService.queryUserinvPage(param);

		//去重
		if (null != queryResult.getList() ){
			// A TreeSet keyed on getUserinvMember keeps the first row for each distinct
			// userinvMember value and drops later ones. It also re-sorts the list by that value,
			// which replaces the DATA_STATE order. For example, rows with members A, B, A become
			// two rows, A then B, and the first A is the one kept.
			ArrayList<InvUserinvReDomain> collect = queryResult.getList().stream().collect(Collectors.collectingAndThen(Collectors.toCollection(
					() -> new TreeSet<>(Comparator.comparing(
							InvUserinvDomain::getUserinvMember))), ArrayList::new));
			queryResult.setList(collect);
		}
		return queryResult;
	}


    @RequestMapping(value = "updateUserinvState.json", name = "更新发票状态")
    @ResponseBody
    public HtmlJsonReBean updateUserinvState(String userinvId,Integer dataState,Integer oldDataState) {
        if (StringUtils.isBlank(userinvId)) {
            logger.error(CODE + ".updateUserinvState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return invUserinvService.updateUserinvState(Integer.valueOf(userinvId), dataState,oldDataState,null);
    }
	/**
	 * 发票查询
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserinvPageToYY.json", name = "运营端发票资质分页列表")
	@ResponseBody
	public SupQueryResult<InvUserinvReDomain> queryUserinvPageToYY(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		//去除用户条件
		param.remove("userCode");
		param.remove("userName");
		//发票类型默认为增票
		if (null == param.get("userinvType")){
			param.put("userinvType", "2");
		}

		// Logs the final query map as JSON, after the defaults have been applied.
		logger.info(CODE + ".queryUserinvPageToYY", JsonUtil.buildNormalBinder().toJson(param));
		SupQueryResult<InvUserinvReDomain> queryResult= invUserinvService.queryUserinvPage(param);
		return queryResult;
	}

	/**
	 * 发票资质审核
	 * @param userinvId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "checkUserinvToYY.json", name = "运营端审核发票资质")
	@ResponseBody
	public  HtmlJsonReBean checkUserinvToYY(String userinvId,Integer dataState,Integer oldDataState,String memo) {
		if (StringUtils.isBlank(userinvId)) {
			logger.error(CODE + ".checkUserinvToYY", "userinvId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// Passes the review memo to the service in the extra map, built as an anonymous HashMap
		// subclass with an instance initializer.
		return invUserinvService.updateUserinvState(Integer.valueOf(userinvId), dataState,oldDataState,new HashMap<String, Object>(){{put("memo",memo);}});
	}

	/**
	 * 运营端增票资质查看详情
	 * @param userinvId
	 * @return
	 */
	@RequestMapping(value = "getUserinvToYY.json", name = "运营端增票资质查看详情")
	@ResponseBody
	public InvUserinvReDomain getUserinvToYY(Integer userinvId) {
		if (StringUtils.isBlank(userinvId)) {
			logger.error(CODE + ".getUserinvToYY", "userinvId is null");
			return null;
		}

		// Returns the record with no session or member check, unlike getUserinv.
		return invUserinvService.getUserinv(userinvId);
	}

    /**
	 * 校验增票资质
	 * @param request
	 * @return
     */
	@RequestMapping(value = "checkVATowap.json", name = "校验增票资质")
	@ResponseBody
	public InvUserinvReDomain checkVATowap(HttpServletRequest request) {
        // Runs the same query map up to three times, changing only dataState: first 1, then 0,
        // then 2. It returns the first row of the first non-empty result. The map filters by the
        // session's userCode, not memberCode.
        UserSession userSession = getUserSession(request);
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode", getTenantCode(request));
        param.put("userCode", userSession.getUserCode());
		param.put("userinvType", "2");

        InvUserinvReDomain invUserinvReDomain = new InvUserinvReDomain();
        //首先校验审核通过的资质
		param.put("dataState", 1);
		List<InvUserinvReDomain> invUserinvReDomainArr1 = invUserinvService.queryUserinvPage(param).getList();
		if (null != invUserinvReDomainArr1 && invUserinvReDomainArr1.size() > 0){
			invUserinvReDomain = invUserinvReDomainArr1.get(0);
			return invUserinvReDomain;
        }

        //如果没有认证通过的，就拿待审核的
		param.put("dataState", 0);
        List<InvUserinvReDomain> invUserinvReDomainArr0 = invUserinvService.queryUserinvPage(param).getList();
		if (null != invUserinvReDomainArr0 && invUserinvReDomainArr0.size() > 0){
			invUserinvReDomain = invUserinvReDomainArr0.get(0);
			return invUserinvReDomain;
		}

		//如果没待审核的，就拿未通过的
	    param.put("dataState", 2);
	    List<InvUserinvReDomain> invUserinvReDomainArr2 = invUserinvService.queryUserinvPage(param).getList();
		if (null != invUserinvReDomainArr2 && invUserinvReDomainArr2.size() > 0){
			invUserinvReDomain = invUserinvReDomainArr2.get(0);
			return invUserinvReDomain;
		}
		// If no state matches, the result is a new empty InvUserinvReDomain, not null.
		return invUserinvReDomain;
	}

	/**
	 * Same identity stamping as saveUserinv, but a missing session returns a null body instead of
	 * calling the service.
	 */
	@RequestMapping(value = "saveUserinvForAt.json", name = "增加发票--竞价")
	@ResponseBody
	public HtmlJsonReBean saveUserinvForAt(HttpServletRequest request, InvUserinvDomain invUserinvDomain) {
		if (null == invUserinvDomain) {
			logger.error(CODE + ".saveUserinv", "invUserinvDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession){
			logger.error(CODE + ".saveUserinv", "userSession is null");
			return null;
		}
		invUserinvDomain.setMemberCode(userSession.getUserPcode());
		invUserinvDomain.setMemberName(userSession.getUserName());
		invUserinvDomain.setUserCode(userSession.getUserCode());
		invUserinvDomain.setUserName(userSession.getUserName());
		invUserinvDomain.setTenantCode(getTenantCode(request));
		return invUserinvService.saveUserinv(invUserinvDomain);
	}

	@RequestMapping(value = "deleteUserinvForAt.json", name = "删除发票--竞价")
	@ResponseBody
	public HtmlJsonReBean deleteUserinvForAt(HttpServletRequest request, Integer userinvId) {
		if (StringUtils.isBlank(userinvId)) {
			logger.error(CODE + ".deleteUserinv", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (null == getUserSession(request)){
			logger.error(CODE + ".deleteUserinv", "未登陆");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
		}
		if (null == getUserinv(request,userinvId)){
			logger.error(CODE + ".deleteUserinv", "未查询到该发票信息");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到该发票信息");
		}
		//删除
		return invUserinvService.deleteUserinv(userinvId);
	}

	@RequestMapping(value = "updateUserinvForAt.json", name = "更新发票--竞价")
	@ResponseBody
	public HtmlJsonReBean updateUserinvForAt(HttpServletRequest request,InvUserinvDomain invUserinvDomain) {
		// Delegates fully to updateUserinv, so it gets the same session and ownership checks.
		return updateUserinv(request, invUserinvDomain);
	}

	@RequestMapping(value = "getMyUserinvPageForAt.json", name = "查询我的发票")
	@ResponseBody
	public InvUserinvReDomain getMyUserinvPageForAt(HttpServletRequest request) {
		// The map is built from scratch, so request parameters are ignored. The query is fixed to
		// the session's member, the tenant and userinvType "1", and returns the first row or null.
		Map<String, Object> param = new HashMap<>();
		UserSession userSession = getUserSession(request);
		if (null == userSession){
			return null;
		}
		param.put("memberCode", userSession.getUserPcode());
		param.put("tenantCode", getTenantCode(request));
		param.put("userinvType", "1");
		List<InvUserinvReDomain> list = invUserinvService.queryUserinvPage(param).getList();
		if (ListUtil.isEmpty(list)){
			return null;
		}
		InvUserinvReDomain invUserinvReDomain = list.get(0);
		return invUserinvReDomain;
	}


	@RequestMapping(value = "queryMyUserinvPageForAt.json", name = "查询我的发票")
	@ResponseBody
	public SupQueryResult<InvUserinvReDomain> queryMyUserinvPageForAt(HttpServletRequest request) {
		// Request parameters are kept for paging and filters, but any client-supplied memberCode
		// or tenantCode is replaced from the session.
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		param.put("memberCode", userSession.getUserPcode());
		param.put("tenantCode", getTenantCode(request));
		SupQueryResult<InvUserinvReDomain> queryResult = invUserinvService.queryUserinvPage(param);
		return queryResult;
	}

}
