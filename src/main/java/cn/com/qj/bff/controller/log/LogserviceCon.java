/*
 * Exposes JSON endpoints under /web/log/logservice to save, fetch, update, delete, page through
 * and change the state of log records. Each endpoint validates its input and then hands off to the
 * injected LogService. Save and update stamp the tenant code resolved from the request onto the
 * bean first, so the client cannot choose it. Both paging endpoints share one helper that adds
 * ordering and fuzzy-match flags to the request parameters.
 */
package cn.com.qj.bff.controller.log;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.log.LogLogDomainBean;
import cn.com.qj.bff.domain.log.LogLogReDomainBean;
import cn.com.qj.bff.service.log.LogService;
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

/**
 * 用户管理服务
 */
@Controller
@RequestMapping(value = "/web/log/logservice", name = "用户管理")
public class LogserviceCon extends SpringmvcController {
	/**
	 * Prefix for each error-log tag, joined with the method name, e.g.
	 * "log.logservice.con.saveLogservice".
	 */
	private static String CODE = "log.logservice.con";

	/**
	 * Context name this controller supplies to its SpringmvcController parent.
	 */
	@Override
	protected String getContext() {
		return "logservice";
	}

	@Autowired
	private LogService logService;

	@RequestMapping(value = "saveLogservice.json", name = "增加用户管理")
	@ResponseBody
	public HtmlJsonReBean saveLogservice(HttpServletRequest request, LogLogDomainBean logserviceDomainBean) {
		if (null == logserviceDomainBean) {
			logger.error(CODE + ".saveLogservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Overwrites any tenant code bound from the request parameters with the one resolved from
		// the request, before the bean reaches the service.
		logserviceDomainBean.setTenantCode(getTenantCode(request));
		return logService.saveLog(logserviceDomainBean);
	}

	@RequestMapping(value = "getLogservice.json", name = "获取用户管理信息")
	@ResponseBody
	public LogLogReDomainBean getLogservice(Integer logId) {
		// A missing id ends the call with a null response body instead of an error bean.
		if (StringUtils.isBlank(logId)) {
			logger.error(CODE + ".getLogservice", "param is null");
			return null;
		}
		return logService.getLog(logId);
	}

	@RequestMapping(value = "updateLogservice.json", name = "更新用户管理")
	@ResponseBody
	public HtmlJsonReBean updateLogservice(HttpServletRequest request, LogLogDomainBean logserviceDomainBean) {
		if (null == logserviceDomainBean) {
			logger.error(CODE + ".updateLogservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		logserviceDomainBean.setTenantCode(getTenantCode(request));
		return logService.updateLog(logserviceDomainBean);
	}

	@RequestMapping(value = "deleteLogservice.json", name = "删除用户管理")
	@ResponseBody
	public HtmlJsonReBean deleteLogservice(Integer logId) {
		if (StringUtils.isBlank(logId)) {
			logger.error(CODE + ".deleteLogservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return logService.deleteLog(logId);
	}

	@RequestMapping(value = "queryLogservicePage.json", name = "查询用户管理分页列表")
	@ResponseBody
	public SupQueryResult<LogLogReDomainBean> queryLogservicePage(HttpServletRequest request) {
		return queryLogservicePageCom(request);
	}

	@RequestMapping(value = "queryLogservicePageForPlat.json", name = "查询用户管理分页列表给平台")
	@ResponseBody
	public SupQueryResult<LogLogReDomainBean> queryLogservicePageForPlat(HttpServletRequest request) {
		return queryLogservicePageCom(request);
	}

	/**
	 * Builds the query map from the request; when that map is null the flags are skipped and the
	 * service receives null.
	 */
	private SupQueryResult<LogLogReDomainBean> queryLogservicePageCom(HttpServletRequest request) {
		Map<String, Object> param = makeMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Writes the whole parameter map as JSON at error level on every page query, so each
		// request shows up in the error log.
		logger.error(CODE + ".queryLogservicePageCom.param", JsonUtil.buildNormalBinder().toJson(param));
		return logService.queryLogPage(param);
	}

	@RequestMapping(value = "updateLogserviceState.json", name = "更新用户管理状态")
	@ResponseBody
	public HtmlJsonReBean updateLogserviceState(String logId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(logId)) {
			logger.error(CODE + ".updateLogserviceState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// logId arrives as a String and is converted here; a non-numeric value such as "12a" makes
		// Integer.valueOf throw NumberFormatException rather than return an error bean.
		return logService.updateLogState(Integer.valueOf(logId), dataState, oldDataState);
	}

}
