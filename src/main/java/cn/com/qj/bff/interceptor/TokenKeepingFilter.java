package cn.com.qj.bff.interceptor;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

import cn.com.qj.bff.interceptor.service.BaseInterUtil;

// Keeps the request's token readable after the answer has gone: the asynchronous Excel exports (exportExcelAsy)
// read the signed-in session from the request in their own thread, when the server may already have recycled it.
@Component
public class TokenKeepingFilter extends OncePerRequestFilter {

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws ServletException, IOException {
		final String token = BaseInterUtil.getToKen(request);
		chain.doFilter(new HttpServletRequestWrapper(request) {
			@Override
			public String getHeader(String name) {
				return BaseInterUtil.TOKEN.equals(name) && null != token ? token : super.getHeader(name);
			}
		}, response);
	}
}
