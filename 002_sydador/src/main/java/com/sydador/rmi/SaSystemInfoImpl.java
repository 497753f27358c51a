package com.sydador.rmi;

import com.sydador.intf.SaSystemInfo;

/**
 * Server figures fixed at construction time. A newer state needs a new object.
 */
public class SaSystemInfoImpl implements SaSystemInfo {

	/** Serial UID. */
	private static final long serialVersionUID = 8677670467749682049L;
	
	/** Port of the JMX server. */
	private final int jmxPort;
	
	/** The number of open semaphore entries. */
	private final int semaphoreCount;

	
	/** The number of open wrapper entries. */
	private final int wrapperCount;

	/** Maximum number of threads. */
	private final int maxThreads;
	
	
	/**
	 * Creates a system info object.
	 * @param actJmxPort the actual JMX port
	 * @param actSemaphoreCount the number of valid semaphore entries
	 * @param actWrapperCount the number of valid wrapoper entries
	 * @param maximumThreads the maxmimum number of threads
	 */
	public SaSystemInfoImpl(final int actJmxPort, final int actSemaphoreCount, 
		final int actWrapperCount, final int maximumThreads) {

		// No range checks are made: the port and the counts are kept exactly as given.
		super();
		this.jmxPort = actJmxPort;
		this.semaphoreCount = actSemaphoreCount;
		this.wrapperCount = actWrapperCount;
		this.maxThreads = maximumThreads;
	}

	/**
	 * @return the jmxPort
	 */
	public int getJMXPort() {
		// Returns the port passed to the constructor.
		return jmxPort;
	}

	/**
	 * @return the semaphoreCount
	 */
	public int getSemaphoreCount() {
		return semaphoreCount;
	}

	/**
	 * @return the wrapperCount
	 */
	public int getWrapperCount() {
		return wrapperCount;
	}

	/**
	 * @return the maxThreads
	 */
	public int getMaxThreads() {
		return maxThreads;
	}
}
