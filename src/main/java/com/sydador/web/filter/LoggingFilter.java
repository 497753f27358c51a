/*
 * Servlet filter that writes one info log entry per request and then passes the request on
 * unchanged. The entry holds the URI, method, protocol, caller address and every request header.
 * Credential and cookie header values are masked before logging.
 */
package com.sydador.web.filter;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class LoggingFilter implements Filter {
	
	public static final Logger LOGGER = Logger.getLogger(LoggingFilter.class.getName());

	public void destroy() {
		
	}

	public void doFilter(ServletRequest req, ServletResponse res,
			FilterChain chain) throws IOException, ServletException {
		
		// The cast assumes an HTTP request; any other request type fails with ClassCastException.
		HttpServletRequest request = (HttpServletRequest) req;
		
		String remoteAddress = request.getRemoteAddr();
		String uri = request.getRequestURI();
		String protocol = request.getProtocol();
		String method = request.getMethod();
		
		
		StringBuilder builder = new StringBuilder();		
		builder.append("Requested URL: ").append(uri).append(" Method: ").append(method).append(" Protocol: ").append(protocol).append(" Caller Address: ").append(remoteAddress);
		builder.append("\n\r");
		
		Enumeration<?> headers = request.getHeaderNames();
		
		while(headers.hasMoreElements()){
			String key = (String)headers.nextElement();
			String value = request.getHeader(key);
			// Names are matched case-insensitively because header names may arrive in any case.
			// These three headers carry credentials or session data, so their value is replaced by
			// [hidden].
			if ("authorization".equalsIgnoreCase(key) || "proxy-authorization".equalsIgnoreCase(key) || "cookie".equalsIgnoreCase(key)) {
				value = "[hidden]";
			}
			builder.append("Header: ").append(key).append(" - ").append(value).append("\n");
		}
		
		
		// The entry is logged before chain.doFilter, so it is written even if later processing
		// throws.
		LOGGER.info(builder.toString());
		chain.doFilter(req, res);
	}

	public void init(FilterConfig filterConfig) throws ServletException {
		

	}

}
