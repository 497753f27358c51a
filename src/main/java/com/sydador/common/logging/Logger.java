package com.sydador.common.logging;

import org.apache.log4j.Level;

/**
 * Thin wrapper around a log4j 1.2 logger that adds {@link #logThrow(Throwable)}, so that
 * <code>throw LOGGER.logThrow(new X(...))</code> logs an exception where it is thrown.
 */
public final class Logger {

	/** Name of this class, given to log4j so that the caller is reported as the location. */
	private static final String FQCN = Logger.class.getName();

	private final org.apache.log4j.Logger logger;

	private Logger(final org.apache.log4j.Logger logger) {
		this.logger = logger;
	}

	/**
	 * Returns a logger named after the given class.
	 * @param clazz the class that logs.
	 * @return the logger.
	 */
	public static Logger getLogger(final Class<?> clazz) {
		// Each call makes a new wrapper, but log4j hands back the same underlying logger for the
		// same class name.
		return new Logger(org.apache.log4j.Logger.getLogger(clazz));
	}

	/**
	 * Logs the throwable as an error and returns it, to be thrown by the caller.
	 * @param throwable the throwable to log.
	 * @return the given throwable.
	 */
	public <T extends Throwable> T logThrow(final T throwable) {
		// Passing FQCN makes log4j skip this wrapper's frames, so the reported location is the
		// caller. The message is the throwable's toString, and the throwable itself supplies the
		// stack trace.
		logger.log(FQCN, Level.ERROR, String.valueOf(throwable), throwable);
		return throwable;
	}

	/** @return whether debug messages are logged. */
	public boolean isDebugEnabled() {
		// Lets callers skip building costly debug messages.
		return logger.isDebugEnabled();
	}

	/**
	 * Logs a debug message.
	 * @param message the message.
	 */
	public void debug(final Object message) {
		// Passing no throwable logs the message alone, without a stack trace.
		logger.log(FQCN, Level.DEBUG, message, null);
	}

	/**
	 * Logs an info message.
	 * @param message the message.
	 */
	public void info(final Object message) {
		logger.log(FQCN, Level.INFO, message, null);
	}

	/**
	 * Logs a warning.
	 * @param message the message.
	 */
	public void warn(final Object message) {
		logger.log(FQCN, Level.WARN, message, null);
	}

	/**
	 * Logs an error.
	 * @param message the message.
	 */
	public void error(final Object message) {
		logger.log(FQCN, Level.ERROR, message, null);
	}
}
