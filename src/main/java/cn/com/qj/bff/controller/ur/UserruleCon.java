/*
 * Exposes the user-rule endpoints under /web/ur/userrule and returns JSON, each endpoint a thin
 * wrapper around UrUserruleService. Every public mapping except stoppedUserruleState.json and
 * getUserrule.json has a ForPlat twin. Both twins call the same private *Com helper, so a change
 * there affects both URLs. Write and lookup paths reject a null or blank input and log under the
 * CODE prefix, fill fields taken from the request, then hand the domain or id to the service. The
 * controller keeps no state beyond the injected service.
 */
package cn.com.qj.bff.controller.ur;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ur.UrUserruleDomain;
import cn.com.qj.bff.domain.ur.UrUserruleReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.ur.UrUserruleService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户权益规则接口
 */
@Controller
@RequestMapping(value = "/web/ur/userrule", name = "用户权益规则")
public class UserruleCon extends SpringmvcController {
	/**
	 * Prefix for log keys, so a message reads like "ur.userrule.con.saveUserrule".
	 */
	private static String CODE = "ur.userrule.con";

	/**
	 * Spring injects the single service that performs every save, update, delete, state change and
	 * query here.
	 */
	@Autowired
	private UrUserruleService urUserruleService;

	@Override
	protected String getContext() {
		return "userrule";
	}

	/**
	 * 增加用户权益规则
	 * 
	 * @param request
	 * @param urUserruleDomain
	 */
	@RequestMapping(value = "saveUserrule.json", name = "增加用户权益规则")
	@ResponseBody
	public HtmlJsonReBean saveUserrule(HttpServletRequest request, UrUserruleDomain urUserruleDomain) {
		return saveUserruleCom(request, urUserruleDomain);

	}

	/**
	 * 增加用户权益规则给平台
	 * 
	 * @param request
	 * @param urUserruleDomain
	 */
	@RequestMapping(value = "saveUserruleForPlat.json", name = "增加用户权益规则给平台")
	@ResponseBody
	public HtmlJsonReBean saveUserruleForPlat(HttpServletRequest request, UrUserruleDomain urUserruleDomain) {
		
		return saveUserruleCom(request, urUserruleDomain);
	}
	
	
	/**
	 * Shared by saveUserrule and saveUserruleForPlat. The caller's values for member, tenant and
	 * channel are replaced with ones from the session and request before saving.
	 */
	private HtmlJsonReBean saveUserruleCom(HttpServletRequest request, UrUserruleDomain urUserruleDomain) {
		// A null domain returns an ERRORCODE bean with message "null" and never reaches the
		// service.
		if (null == urUserruleDomain) {
			this.logger.error(CODE + ".saveUserrule", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The member code and name come from the logged-in session, so the new rule belongs to the
		// caller whatever the posted form says.
		UserSession userSession = this.getUserSession(request);
		urUserruleDomain.setMemberCode(userSession.getUserPcode());
		urUserruleDomain.setMemberName(userSession.getMerberCompname());
		urUserruleDomain.setTenantCode(this.getTenantCode(request));
		// Channel code is set only when business-environment info is present; otherwise the posted
		// channel value, if any, stays in place.
		TmProappEnv busEnvInfo = BaseInterUtil.getBusEnvInfo(request);
		if (null != busEnvInfo) {
			urUserruleDomain.setChannelCode(busEnvInfo.getChannelCode());
		}
		return this.urUserruleService.saveUserrule(urUserruleDomain);
	}

	/**
	 * 更新用户权益规则
	 * 
	 * @param request
	 * @param urUserruleDomain
	 */
	@RequestMapping(value = "updateUserrule.json", name = "更新用户权益规则")
	@ResponseBody
	public HtmlJsonReBean updateUserrule(HttpServletRequest request, UrUserruleDomain urUserruleDomain) {
		
		return updateUserruleCom(request, urUserruleDomain);
	}

	@RequestMapping(value = "updateUserruleForPlat.json", name = "更新用户权益规则")
	@ResponseBody
	public HtmlJsonReBean updateUserruleForPlat(HttpServletRequest request, UrUserruleDomain urUserruleDomain) {
		return updateUserruleCom(request, urUserruleDomain);
	}
	
	/**
	 * Unlike save, update overwrites only the tenant code. Member and channel fields are passed to
	 * the service as posted.
	 */
	private HtmlJsonReBean updateUserruleCom(HttpServletRequest request, UrUserruleDomain urUserruleDomain) {
		if (null == urUserruleDomain) {
			this.logger.error(CODE + ".updateUserrule", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		urUserruleDomain.setTenantCode(this.getTenantCode(request));
		return this.urUserruleService.updateUserrule(urUserruleDomain);
	}

	/**
	 * 删除用户权益规则
	 * 
	 * @param userruleId
	 */
	@RequestMapping(value = "deleteUserrule.json", name = "删除用户权益规则")
	@ResponseBody
	public HtmlJsonReBean deleteUserrule(Integer userruleId) {
		return deleteUserruleCom(userruleId);
	}

	@RequestMapping(value = "deleteUserruleForPlat.json", name = "删除用户权益规则给平台")
	@ResponseBody
	public HtmlJsonReBean deleteUserruleForPlat(Integer userruleId) {
		return deleteUserruleCom(userruleId);
	}
	
	
	/**
	 * Shared by both delete mappings. The Integer id is checked with the tool library's isBlank
	 * before being passed through unchanged.
	 */
	private HtmlJsonReBean deleteUserruleCom(Integer userruleId) {
		if (StringUtils.isBlank(userruleId)) {
			this.logger.error(CODE + ".deleteUserrule", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.urUserruleService.deleteUserrule(userruleId);
	}

	/**
	 * 查询用户权益规则分页列表
	 * 
	 * @param request
	 */
	@RequestMapping(value = "queryUserrulePage.json", name = "查询用户权益规则分页列表")
	@ResponseBody
	public SupQueryResult<UrUserruleReDomain> queryUserrulePage(HttpServletRequest request) {
		
		return queryUserrulePageCom(request);
	}

	@RequestMapping(value = "queryUserrulePageForPlat.json", name = "查询用户权益规则分页列表给平台")
	@ResponseBody
	public SupQueryResult<UrUserruleReDomain> queryUserrulePageForPlat(HttpServletRequest request) {
		return queryUserrulePageCom(request);
	}
	
	
	/**
	 * Builds the query map from the request parameters. If assemMapParam returns null, no order or
	 * fuzzy flags are added and the service receives null.
	 */
	private SupQueryResult<UrUserruleReDomain> queryUserrulePageCom(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		if (null != map) {
			// Both flags are always set to true on a non-null map, whatever the request carried.
			map.put("order", true);
			map.put("fuzzy", true);
		}
		return this.urUserruleService.queryUserrulePage(map);
	}

	/**
	 * 启用用户权益规则给平台
	 * @param userruleId
	 */
	@RequestMapping(value = "updateUserruleStateForPlat.json", name = "启用用户权益规则给平台")
	@ResponseBody
	public HtmlJsonReBean updateUserruleStateForPlat(String userruleId) {
		return updateUserruleStateCom(userruleId);
	}

	/**
	 * 更新用户权益规则状态为启动
	 * 
	 * @param userruleId
	 */
	@RequestMapping(value = "updateUserruleState.json", name = "启用用户权益规则")
	@ResponseBody
	public HtmlJsonReBean updateUserruleState(String userruleId) {
		return updateUserruleStateCom(userruleId);

	}

	/**
	 * The id arrives as a String. A non-blank value that is not an integer, such as "abc", makes
	 * Integer.valueOf throw NumberFormatException instead of returning an error bean.
	 */
	private HtmlJsonReBean updateUserruleStateCom(String userruleId) {
		if (StringUtils.isBlank(userruleId)) {
			this.logger.error(CODE + ".updateUserruleState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The two state arguments are passed as (0, -1). The stop endpoint below passes them in
		// the reverse order.
		return this.urUserruleService.updateUserruleState(Integer.valueOf(userruleId), 0, -1);
	}

	/**
	 * No ForPlat twin and no helper. Validation and parsing repeat updateUserruleStateCom,
	 * including the same NumberFormatException on non-numeric input.
	 */
	@RequestMapping(value = "stoppedUserruleState.json", name = "停用用户权益规则")
	@ResponseBody
	public HtmlJsonReBean stoppedUserruleState(String userruleId) {
		if (StringUtils.isBlank(userruleId)) {
			this.logger.error(CODE + ".stoppedUserruleState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Arguments are (-1, 0), the reverse of the enable path.
		return this.urUserruleService.updateUserruleState(Integer.valueOf(userruleId), -1, 0);
	}

	/**
	 * 获取用户权益规则信息
	 * 
	 * @param userruleId
	 */
	@RequestMapping(value = "getUserrule.json", name = "获取用户权益规则信息")
	@ResponseBody
	public UrUserruleReDomain getUserrule(Integer userruleId) {
		
		// A missing id returns null rather than an ERRORCODE bean, so callers get an empty body
		// instead of an error code.
		if (StringUtils.isBlank(userruleId)) {
			this.logger.error(CODE + ".getUserrule", "param is null");
			return null;
		}
		return this.urUserruleService.getUserrule(userruleId);
	}

	/**
	 * 查询会员权益设置用户权益规则分页列表
	 * 
	 * @param request
	 */
	@RequestMapping(value = "queryUserrulePageByQY.json", name = "会员权益设置查询用户权益规则分页列表")
	@ResponseBody
	public SupQueryResult<UrUserruleReDomain> queryUserrulePageByQY(HttpServletRequest request) {
		return queryUserrulePageByQYCom(request);
	}
	
	@RequestMapping(value = "queryUserrulePageByQYForPlat.json", name = "会员权益设置查询用户权益规则分页列表给平台")
	@ResponseBody
	public SupQueryResult<UrUserruleReDomain> queryUserrulePageByQYForPlat(HttpServletRequest request) {
		return queryUserrulePageByQYCom(request);
	}
	
	/**
	 * Same steps as queryUserrulePageCom, including the same service call and flags. The two
	 * endpoint families differ only by URL.
	 */
	private SupQueryResult<UrUserruleReDomain> queryUserrulePageByQYCom(HttpServletRequest request) {
		Map<String, Object> map = assemMapParam(request);
		if (null != map) {
			map.put("order", true);
			map.put("fuzzy", true);
		}
		return this.urUserruleService.queryUserrulePage(map);
	}
}
