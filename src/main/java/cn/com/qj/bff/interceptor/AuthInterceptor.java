/*
 * Stores the request's beans in AuthThreadLocal and the handler method in two more thread locals
 * before the controller runs, so code later on the same thread can read them without the request.
 * The order inside preHandle matters, because the proapp settings lookup reads the tenant and
 * proapp back from the bean that was just stored. afterCompletion clears all three thread locals,
 * so a reused thread does not carry one request's values into the next.
 */
package cn.com.qj.bff.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import cn.com.qj.bff.core.auth.AuthBean;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.interceptor.bean.AuthThreadLocal;
import cn.com.qj.bff.interceptor.bean.InterBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;
import cn.com.qj.bff.springmvc.local.GlobalHandlerMethodLocal;
import cn.com.qj.bff.springmvc.local.HandlerMethodLocal;

/** Fills, for each request, its AuthBean and InterBean (tenant, proapp, channel) and its handler method. */
@Configuration
public class AuthInterceptor implements HandlerInterceptor, WebMvcConfigurer {

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(this).addPathPatterns("/**");
	}

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
		InterBean interBean = new InterBean();
		// A request with no token, or a token with no cached session, leaves tenant and proapp
		// null.
		UserSession userSession = BaseInterUtil.getSession(request);
		if (null != userSession) {
			interBean.setTenantCode(userSession.getTenantCode());
			interBean.setProappCode(userSession.getProappCode());
		}
		interBean.setTginfoCode(request.getParameter("tginfoCode"));
		AuthBean authBean = new AuthBean();
		AuthBean.ResBean resBean = new AuthBean.ResBean();
		resBean.setUrlPath(request.getServletPath());
		authBean.setResBean(resBean);
		// This must run before getBusEnvInfo, which reads tenant and proapp from this InterBean:
		// tenant "T1" with proapp "P1" gives the key "T1-P1". The channel is written after the set
		// and still shows up, because the thread local holds this same object.
		AuthThreadLocal.set(authBean, interBean);
		TmProappEnv tmProappEnv = BaseInterUtil.getBusEnvInfo(request);
		if (null != tmProappEnv) {
			interBean.setChannelCode(tmProappEnv.getChannelCode());
		}
		// Handlers that are not controller methods leave the method thread locals unset, and
		// afterCompletion still removes them.
		if (handler instanceof HandlerMethod) {
			HandlerMethodLocal.set((HandlerMethod) handler);
			GlobalHandlerMethodLocal.set((HandlerMethod) handler);
		}
		// Always returns true, so this interceptor never stops a request.
		return true;
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		// Spring calls this once preHandle has returned true, even when the handler threw, so the
		// values are cleared on every request.
		AuthThreadLocal.remove();
		HandlerMethodLocal.remove();
		GlobalHandlerMethodLocal.remove();
	}
}
