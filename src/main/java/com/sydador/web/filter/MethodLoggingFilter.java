/*
 * Servlet filter that logs the request URI and method, passes the request on, then logs the
 * response status once the rest of the chain returns.
 */
package com.sydador.web.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.apache.log4j.Logger;

public class MethodLoggingFilter implements Filter {

	public static final Logger LOGGER = Logger.getLogger(MethodLoggingFilter.class.getName());

	public void destroy() {
		
	}

	public void doFilter(ServletRequest req, ServletResponse res,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		// The wrapper delegates to the container's response. It is the object passed down the
		// chain and later asked for the status.
		HttpServletResponseWrapper  response = new HttpServletResponseWrapper((HttpServletResponse) res);
		LOGGER.info("Requested URL: " + request.getRequestURI() + " Method: " + request.getMethod());
		
		// The original request goes on with the wrapped response. If the chain throws, the status
		// line is never logged.
		chain.doFilter(req, response);
		
		LOGGER.info("Response status: " + response.getStatus());
	}

	public void init(FilterConfig filterConfig) throws ServletException {
		

	}

}
