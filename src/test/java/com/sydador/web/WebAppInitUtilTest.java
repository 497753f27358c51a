/*
 * Starts an embedded Jetty server on the loopback address with WebAppInitUtil as a context
 * listener, two recording initialisers named through init parameters, the two logging filters and
 * a servlet. The test sends one GET request, stops the server, and then checks the order of
 * initialiser calls and the text the filters logged. CALLS is shared by both initialisers and the
 * test and is never cleared, so its exact match expects this test to be the only one filling it in
 * the JVM.
 */
package com.sydador.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;

import com.sydador.web.filter.LoggingFilter;
import com.sydador.web.filter.MethodLoggingFilter;

/**
 * The web app initialiser and the two logging filters in an embedded servlet container.
 */
public class WebAppInitUtilTest {

	/**
	 * Static so the test can read what the initialisers recorded without holding the instances.
	 */
	static final List<String> CALLS = new ArrayList<String>();

	/** Initialiser that records its calls. */
	public static class First implements WebAppInitializer {
		public void onWepAppInit() {
			// getSimpleName names the runtime class, so the inherited method records "Second" for
			// the subclass.
			CALLS.add(getClass().getSimpleName() + " init");
		}

		public void onWepAppDestroy() {
			CALLS.add(getClass().getSimpleName() + " destroy");
		}

		public void onRemove() {
		}

		public boolean initializedSuccessfully() {
			return true;
		}
	}

	/** A second recording initialiser. */
	public static class Second extends First {
	}

	/** Answers every request with 201. */
	public static class CreatedServlet extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void doGet(HttpServletRequest req, HttpServletResponse resp) {
			// A status other than the default 200 shows that the request reached this servlet, and
			// lets the log check see the real status.
			resp.setStatus(HttpServletResponse.SC_CREATED);
		}
	}

	@Test
	public void initialisersAndLoggingFiltersRunInAServletContainer() throws Exception {
		StringWriter log = new StringWriter();
		// Both filter loggers get INFO and an appender that writes into the StringWriter, so the
		// log text can be searched afterwards. These appenders are never removed.
		for (Logger logger : new Logger[] { LoggingFilter.LOGGER, MethodLoggingFilter.LOGGER }) {
			logger.setLevel(Level.INFO);
			logger.addAppender(new WriterAppender(new SimpleLayout(), log));
		}
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		// No port is set, so Jetty picks a free one, which is read back with getLocalPort once the
		// server has started.
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		// The order value lists parameter names, and each name is the key of another parameter
		// that holds a class name. The asserted CALLS show that init runs in the listed order
		// (Second, First) and destroy runs in that same order.
		context.setInitParameter("APPINIT.ORDER", "second,first");
		context.setInitParameter("first", First.class.getName());
		context.setInitParameter("second", Second.class.getName());
		context.addEventListener(new WebAppInitUtil());
		context.addFilter(LoggingFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
		context.addFilter(MethodLoggingFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
		context.addServlet(CreatedServlet.class, "/*");
		server.setHandler(context);
		server.start();
		try {
			// The initialiser is looked up by its parameter name "second".
			assertTrue(WebAppInitUtil.getInstance().getInitializer("second") instanceof Second);
			HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + connector.getLocalPort() + "/doc").openConnection();
			assertEquals(201, http.getResponseCode());
		} finally {
			// Stopping runs the destroy callbacks, which is why CALLS is checked only after this
			// line. The finally block frees the port even when an assertion fails.
			server.stop();
		}
		assertEquals("[Second init, First init, Second destroy, First destroy]", CALLS.toString());
		String text = log.toString();
		// SimpleLayout puts the level in front of each message, so the test searches the text
		// instead of comparing it exactly.
		assertTrue(text, text.contains("Requested URL: /doc Method: GET Protocol: HTTP/1.1 Caller Address: 127.0.0.1"));
		assertTrue(text, text.contains("Response status: 201"));
	}
}
