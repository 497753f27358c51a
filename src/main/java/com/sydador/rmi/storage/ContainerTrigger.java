/*
 * Immutable, serializable set of three container limits: a size in MB, a count and an age in
 * seconds. Instances are built directly or converted from the native ContainerTriggerParms by
 * fromNative, which rejects missing values. The constructor itself accepts any long, including
 * zero and negatives.
 */
package com.sydador.rmi.storage;

import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.m2j.natives.ContainerTriggerParms;

import java.io.Serializable;

/**
 * Describes configuration for a container medium.
 */
public class ContainerTrigger implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private final static Logger LOGGER = Logger.getLogger(ContainerTrigger.class);

	/**
	 * No range checks apply to these three values; Medium passes 0, 0, 0 when it has no container
	 * configuration.
	 */
	private final long maximumSizeInMB;
	private final long maximumCount;
	private final long maximumAgeInSeconds;

	/**
	 * Constructs a new instance.
	 *
	 * @param maximumSizeInMB
	 * @param maximumCount
	 * @param maximumAgeInSeconds
	 */
	public ContainerTrigger(long maximumSizeInMB, long maximumCount,
			long maximumAgeInSeconds) {
		this.maximumSizeInMB = maximumSizeInMB;
		this.maximumCount = maximumCount;
		this.maximumAgeInSeconds = maximumAgeInSeconds;
	}

	public long getMaximumSizeInMB() {
		return maximumSizeInMB;
	}

	public long getMaximumCount() {
		return maximumCount;
	}

	public long getMaximumAgeInSeconds() {
		return maximumAgeInSeconds;
	}

	@Override
	public String toString() {
		return ToStringFormatter.format(getClass(), null, 
			"maximumSizeInMB", maximumSizeInMB, 
			"maximumCount", maximumCount, 
			"maximumAgeInSeconds", maximumAgeInSeconds);
	} 
	
	/**
	 * Converts and returns the specified <code>ContainerTriggerParms</code> to 
	 * a <code>ContainerTrigger</code> instance.
	 *
	 * @param containerTrigger the base <code>ContainerTriggerParms</code>.
	 * @return the converted <code>ContainerTrigger</code> instance.
	 */
	public static ContainerTrigger fromNative(ContainerTriggerParms containerTrigger) {
		// impose some restrictions. 
		if (containerTrigger == null) {
			// The exception is handed to LOGGER.logThrow, and what that call returns is thrown.
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("containerTrigger is null")));
		}
		// The getters are checked for null because the final return unboxes them into the long
		// constructor parameters, where a null would raise NullPointerException instead of an
		// IllegalArgumentException that names the missing value.
		if (containerTrigger.getMaxSizeMB() == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("containerTrigger.getMaxSizeMB() is null")));
		}
		if (containerTrigger.getMaxCount() == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("containerTrigger.getMaxCount() is null")));
		}
		if (containerTrigger.getMaxAgeSeconds() == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("containerTrigger.getMaxAgeSeconds() is null")));
		}
		// Reached only when all three values are present; they are unboxed and copied into the new
		// instance.
		return new ContainerTrigger(containerTrigger.getMaxSizeMB(), containerTrigger.getMaxCount(), containerTrigger.getMaxAgeSeconds());
	} }
