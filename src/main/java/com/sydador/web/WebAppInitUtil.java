package com.sydador.web;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.Logger;

/**
 * Servlet context listener which loads the WebAppInitializer classes named in
 * the context init parameters and calls them on startup and shutdown of the
 * web application.
 */
public class WebAppInitUtil implements ServletContextListener {
	/**
	 * Init parameter holding a comma separated list of initializer names, e.g. "a, b"; each name
	 * is itself an init parameter whose value is a class name.
	 */
	private final static String APPINIT_ORDER = "APPINIT.ORDER";
	private final AtomicBoolean initialized = new AtomicBoolean(false);
	/**
	 * A LinkedHashMap, so initializers are called in the order they were loaded or added.
	 */
	private Map<String, WebAppInitializer> initializer;
	private static WebAppInitUtil instance;
	private final static Logger LOGGER = Logger
			.getLogger(WebAppInitUtil.class);

	public WebAppInitUtil() {
	}

	/**
	 * Get the instance.
	 * 
	 * @return The WebAppInitUtil instance or <b>null</b>
	 */
	public static WebAppInitUtil getInstance() {
		// Stays null until contextInitialized has called every initializer.
		if (null != instance) {
			return instance;
		}

		return null;
	}

	/**
	 * Get a initializer by given name.
	 * 
	 * @param name The name of the initializer.
	 * @return The WebAppInitializer or <b>null</b>
	 * @throws Exception If this WebAppInitUtil is not initialized
	 */
	public WebAppInitializer getInitializer(String name) throws Exception {
		if (!initialized.get()) {
			throw new Exception("This WebAppInitUtil is not initialized yet.");
		}

		return initializer.get(name);
	}

	/**
	 * Sets an initializer at runtime.</br> Use this, if you want to load
	 * initializers based on your criteria.</br> But keep in mind, that this
	 * initializer is invoked late, which means after other initializers which
	 * are loaded during startup of the WebApplication.
	 * 
	 * @param name
	 *            Name of the initializer. Must be unique.
	 * @param webAppInitializer
	 *            The initializer to add.
	 * @return This instance of WebAppInitUtil.
	 * @throws Exception
	 *             If this WebAppInitUtil is not initialized.</br> If another
	 *             WebAppInitializer with the given name is already existing.</br>
	 */
	public WebAppInitUtil setInitializer(String name,
			WebAppInitializer webAppInitializer) throws Exception {
		if (!initialized.get()) {
			throw new Exception("This WebAppInitUtil is not initialized yet.");
		}

		// Names must be unique here, but loadInitializer overwrites an earlier entry with the same
		// name.
		if (initializer.containsKey(name)) {
			throw new Exception(
					"A WebAppInitializer by the given name is already existing.");
		}

		// Added after startup, so this class never calls onWepAppInit for it; its onWepAppDestroy
		// runs after those of all earlier entries.
		initializer.put(name, webAppInitializer);
		return this;
	}

	/**
	 * Removes an initializer at runtime.</br> Use this, if you want to unload
	 * initializers based on your criteria.</br>
	 * <b>Note:</b> Already invoked WebAppInitializer.onWepAppInit will be not
	 * reverted.</br>
	 * 
	 * @param name
	 *            Name of the initializer
	 * @return This instance of WebAppInitUtil.
	 * @throws Exception
	 *             If this WebAppInitUtil is not initialized.</br>
	 */
	public WebAppInitUtil removeInitializer(String name) throws Exception {
		if (!initialized.get()) {
			throw new Exception("This WebAppInitUtil is not initialized yet.");
		}

		if (initializer.containsKey(name)) {
			// Once removed, the initializer is no longer called by contextDestroyed.
			WebAppInitializer remove = initializer.remove(name);
			remove.onRemove();
			if (LOGGER.isInfoEnabled()) {
				LOGGER.info("Remove WebAppInitializer with name: " + name);
			}
		}

		return this;
	}

	/**
	 * Parse the init parameters and instantiate the WebAppInitializer
	 * 
	 * @param c
	 *            The ServletContext from the WebApplication
	 */
	protected void loadInitilizers(ServletContext c) {
		String orderParameter = c.getInitParameter(APPINIT_ORDER);

		if (null != orderParameter) {
			if (LOGGER.isInfoEnabled()) {
				LOGGER.info("Loading classes is given order: "
						+ orderParameter);
			}

			// load the initializers in given order
			StringTokenizer st = new StringTokenizer(orderParameter, ",");

			// Names are trimmed, so spaces after the commas are allowed. A name with no matching
			// init parameter is logged and skipped.
			while (st.hasMoreTokens()) {
				String name = st.nextToken().trim();
				String className = c.getInitParameter(name);

				if (null == className) {
					LOGGER.error("No init parameter found for initializer name: " + name);
					continue;
				}

				loadInitializer(className.trim(), name);
			}

		} else {
			// load initializer in no special order
			Enumeration<String> names = c.getInitParameterNames();

			// Without an order parameter, every init parameter is taken as a name to class
			// mapping, in the order the container enumerates them.
			while (names.hasMoreElements()) {
				String name = names.nextElement();
				String className = c.getInitParameter(name);

				loadInitializer(className, name);
			}
		}
	}

	/**
	 * The specified class is loaded from ClassLoader and instantiated and added
	 * to the initializer map.
	 * 
	 * @param className
	 *            Class to instantiate
	 * @param name
	 *            The name to register this initializer with
	 */
	private void loadInitializer(String className, String name) {
		try {
			// Load and instantiation failures are logged and never thrown, so one bad class does
			// not stop the others. Classes that are not WebAppInitializers are skipped without a
			// log entry.
			Class<?> forName = Class.forName(className);
			Object newInstance = forName.newInstance();

			if (newInstance instanceof WebAppInitializer) {
				WebAppInitializer webAppInitializer = (WebAppInitializer) newInstance;
				initializer.put(name, webAppInitializer);
				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Load WebAppInitializer with name: " + name
							+ " and class: " + className);
				}
			}

		} catch (ClassNotFoundException e) {
			LOGGER.error("Exception while trying to load class: " + className,
					e);
		} catch (InstantiationException e) {
			LOGGER.error("Exception while trying to instantiate class: "
					+ className, e);
		} catch (IllegalAccessException e) {
			LOGGER.error("Exception while trying to instantiate class: "
					+ className, e);
		}

	}

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		LOGGER.info("init() is called on WebAppInitUtil");

		// initialization can not be repeated
		if (!initialized.get()) {
			// init the data containers
			initializer = new LinkedHashMap<String, WebAppInitializer>();

			// load the initializers named in the servlet context
			ServletContext c = sce.getServletContext();
			if (c != null) {
				loadInitilizers(c);
			}

			if (LOGGER.isInfoEnabled()) {
				LOGGER.info("Number of registered WebAppInitializer: "
						+ initializer.size());
			}

			// iterate over initializer

			Set<Map.Entry<String, WebAppInitializer>> entries = initializer
					.entrySet();
			// An exception from one initializer is logged and the rest are still called.
			for (Map.Entry<String, WebAppInitializer> entry : entries) {

				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Calling onWepAppInit() on WebAppInitializer with name: "
							+ entry.getKey());
				}

				try {
					entry.getValue().onWepAppInit();
				} catch (Exception e) {
					LOGGER.error(
							"Error while calling onWebAppInit on WebAppInitializer: "
									+ entry.getKey(), e);
				}

			}

			// set instance of this class
			setInstance(this);
			// Set only after all onWepAppInit calls. Until then getInitializer, setInitializer and
			// removeInitializer throw, including when called from inside onWepAppInit.
			initialized.set(true);
		} else {
			LOGGER.error("init() was already called on this instance of WebAppInitUtil");
		}
	}

	private static void setInstance(WebAppInitUtil obj) {
		instance = obj;
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {

		LOGGER.debug("contextDestroyed() is called on WebAppInitUtil");
		// Initializers are destroyed in the same order they were initialized, not in reverse.
		Set<Map.Entry<String, WebAppInitializer>> entries = initializer.entrySet();

		for (Map.Entry<String, WebAppInitializer> entry : entries) {

			if (LOGGER.isInfoEnabled()) {
				LOGGER.info("Calling onWepAppDestroy() on WebAppInitializer with name: "
						+ entry.getKey());
			}

			try {
				entry.getValue().onWepAppDestroy();
			} catch (Exception e) {
				LOGGER.error(
						"Error while calling onWepAppDestroy on WebAppInitializer: "
								+ entry.getKey(), e);
			}

		}
	}
}
