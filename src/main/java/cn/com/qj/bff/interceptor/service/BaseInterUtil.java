/*
 * Finds the sign-in token in the "token" header or cookie and uses it as the key into the
 * UserSession-token cache map; putSession writes sessions there as JSON and getSession reads them
 * back. The per-request code getters read the InterBean from AuthThreadLocal, so outside a request
 * that passed the interceptor they return null. getTenantCode is the one exception: it falls back
 * to the session. The other helpers read HTTP-session attributes, set a header or cookie, or build
 * strings from the request.
 */
package cn.com.qj.bff.interceptor.service;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.interceptor.bean.AuthThreadLocal;
import cn.com.qj.bff.interceptor.bean.InterBean;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

/** The request's sign-in token, its UserSession kept in the cache under the token, and the codes of the request. */
public class BaseInterUtil {

	public static final String TOKEN = "token";

	public static final String SESSION_MAP = "UserSession-token";

	public static final String DelearchannelCode = "delearchannelCode";

	private static final String SESSION_COMPANY = "sessionCompanyCode";

	public static String getToKen(HttpServletRequest request) {
		String token = request.getHeader(TOKEN);
		// The header wins, and cookies are read only when it is blank. The loop keeps the last
		// match: cookies token=a then token=b give "b". getCookies returns null when no cookies
		// were sent, hence the check.
		if (StringUtils.isBlank(token) && null != request.getCookies()) {
			for (Cookie cookie : request.getCookies()) {
				if (TOKEN.equals(cookie.getName())) {
					token = cookie.getValue();
				}
			}
		}
		return token;
	}

	public static UserSession getSession(HttpServletRequest request) {
		String token = getToKen(request);
		if (StringUtils.isBlank(token)) {
			return null;
		}
		return SupDisUtil.getMapJson(SESSION_MAP, token, UserSession.class);
	}

	public static void putSession(HttpServletRequest request, HttpServletResponse response, UserSession userSession) {
		// With a session, its ticket token id is the key; with null, the request's token is used
		// instead and a null value is written under it.
		String token = null == userSession ? getToKen(request) : userSession.getTicketTokenid();
		if (StringUtils.isBlank(token)) {
			return;
		}
		SupDisUtil.setMap(SESSION_MAP, token, null == userSession ? null : JsonUtil.buildNormalBinder().toJson(userSession));
	}

	public static void putTokenCookie(HttpServletRequest request, HttpServletResponse response, String token) {
		Cookie cookie = new Cookie(TOKEN, token);
		cookie.setPath("/");
		// A max age of 0 tells the browser to delete the cookie; -1 keeps it only until the
		// browser closes.
		cookie.setMaxAge(null == token ? 0 : -1);
		response.addCookie(cookie);
	}

	public static String getTenantCode(HttpServletRequest request) {
		InterBean interBean = AuthThreadLocal.getInterBean(request);
		// When the thread has an InterBean, its tenant is returned even if that tenant is null.
		// The session is read only when there is no InterBean.
		if (null != interBean) {
			return interBean.getTenantCode();
		}
		UserSession userSession = getSession(request);
		return null == userSession ? null : userSession.getTenantCode();
	}

	public static String getProappCode(HttpServletRequest request) {
		InterBean interBean = AuthThreadLocal.getInterBean(request);
		return null == interBean ? null : interBean.getProappCode();
	}

	public static String getTginfoCode(HttpServletRequest request) {
		InterBean interBean = AuthThreadLocal.getInterBean(request);
		return null == interBean ? null : interBean.getTginfoCode();
	}

	public static String getChannelCode(HttpServletRequest request) {
		InterBean interBean = AuthThreadLocal.getInterBean(request);
		return null == interBean ? null : interBean.getChannelCode();
	}

	/** The settings of the request's application (proapp) in its tenant. */
	public static TmProappEnv getBusEnvInfo(HttpServletRequest request) {
		// The key joins tenant and proapp with a dash, and a null in either becomes the text
		// "null", as in "T1-null".
		return SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", getTenantCode(request) + "-" + getProappCode(request),
				TmProappEnv.class);
	}

	/** The member code of the tenant's platform operator. */
	public static String getMemberCode(HttpServletRequest request) {
		return SupDisUtil.getMap("tmtenant-user-code", getTenantCode(request));
	}

	/** The signed-in user's company (userinfo) code, as a dealer. */
	public static String getMemberCcode(HttpServletRequest request) {
		UserSession userSession = getSession(request);
		return null == userSession ? null : userSession.getUserPcode();
	}

	public static String getDelearchannelCode(HttpServletRequest request) {
		// getSession(false) does not create a session, so a request without one gets null. An
		// attribute that is not a String throws a ClassCastException here.
		HttpSession httpSession = request.getSession(false);
		return null == httpSession ? null : (String) httpSession.getAttribute(DelearchannelCode);
	}

	public static String getSessionCompany(HttpServletRequest request, HttpServletResponse response) {
		HttpSession httpSession = request.getSession(false);
		return null == httpSession ? null : (String) httpSession.getAttribute(SESSION_COMPANY);
	}

	public static void setSessionCompany(HttpServletRequest request, HttpServletResponse response, String companyCode) {
		// Unlike the getters above, getSession() creates a session when none exists.
		request.getSession().setAttribute(SESSION_COMPANY, companyCode);
	}

	public static void putOrgUsercodeHeader(HttpServletRequest request, HttpServletResponse response, String orgUsercode) {
		response.setHeader("orgUsercode", orgUsercode);
	}

	public static String getRequestservice(HttpServletRequest request, String tenantCode) {
		// The port is always written, even the scheme's default: http on port 80 ends in ":80".
		// The tenantCode argument is not read.
		return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort();
	}

	public static String getIpAddress(HttpServletRequest request) {
		String ip = request.getHeader("X-Forwarded-For");
		if (StringUtils.isBlank(ip)) {
			return request.getRemoteAddr();
		}
		// Takes the first entry of the comma-separated list, trimmed: "c1, p1" gives "c1". Without
		// the header, the connection's remote address is used instead.
		return ip.split(",")[0].trim();
	}
}
