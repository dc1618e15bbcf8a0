package cn.com.qj.bff.springmvc.local;

import org.springframework.web.method.HandlerMethod;

/** The handler method of the request on this thread, set by the interceptor. */
public class HandlerMethodLocal {

	/**
	 * Independent of GlobalHandlerMethodLocal: setting or clearing one leaves the other as it was.
	 */
	private static final ThreadLocal<HandlerMethod> LOCAL = new ThreadLocal<>();

	public static HandlerMethod get() {
		return LOCAL.get();
	}

	public static void set(HandlerMethod handlerMethod) {
		LOCAL.set(handlerMethod);
	}

	/**
	 * Call when the request ends, or a later request on the same pooled thread reads a stale
	 * handler.
	 */
	public static void remove() {
		LOCAL.remove();
	}
}
