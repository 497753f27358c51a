package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native record {@code ContainerTriggerParms}: when a container medium closes a container.
 */
public class ContainerTriggerParms {

	public Long maxSizeMB;
	public Long maxCount;
	public Long maxAgeSeconds;

	public Long getMaxSizeMB() {
		return maxSizeMB;
	}

	public Long getMaxCount() {
		return maxCount;
	}

	public Long getMaxAgeSeconds() {
		return maxAgeSeconds;
	}
}
