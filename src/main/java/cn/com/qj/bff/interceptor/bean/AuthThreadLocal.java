/*
 * Keeps two thread-local slots, one per bean, which set writes together and remove clears
 * together. A thread sees only the values that were set on that thread.
 */
package cn.com.qj.bff.interceptor.bean;

import javax.servlet.http.HttpServletRequest;

import cn.com.qj.bff.core.auth.AuthBean;

/** The request's AuthBean and InterBean, set by the interceptor for the request's thread. */
public class AuthThreadLocal {

	private static final ThreadLocal<AuthBean> AUTH_BEAN = new ThreadLocal<>();

	private static final ThreadLocal<InterBean> INTER_BEAN = new ThreadLocal<>();

	/**
	 * The request argument is not read. The result is null on a thread where set was never called,
	 * or after remove.
	 */
	public static AuthBean getAuthBean(HttpServletRequest request) {
		return AUTH_BEAN.get();
	}

	public static InterBean getInterBean(HttpServletRequest request) {
		return INTER_BEAN.get();
	}

	public static void set(AuthBean authBean, InterBean interBean) {
		AUTH_BEAN.set(authBean);
		INTER_BEAN.set(interBean);
	}

	public static void remove() {
		AUTH_BEAN.remove();
		INTER_BEAN.remove();
	}
}
