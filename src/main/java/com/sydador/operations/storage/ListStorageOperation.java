/*
 * Operation that returns a tenant's media as a list of Medium values. invoke has
 * GetAllMediaForTenant fill a native output array, converts each MediumInfoType with
 * Medium.fromNative in the order returned, and disposes the array afterwards. A return code other
 * than retOk is thrown as a NativeException, and no list is returned.
 */
package com.sydador.operations.storage;

import com.google.inject.Inject;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.string.Strings;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.factories.OutputParameterFactory;
import com.sydador.jna.applsrv.libraries.ApplicationServer;
import com.sydador.jna.applsrv.m2.VarOut;
import com.sydador.jna.applsrv.m2j.Array;
import com.sydador.jna.applsrv.m2j.natives.MediumInfoType;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;
import com.sydador.operations.AbstractOperation;
import com.sydador.rmi.serverexception.NativeException;
import com.sydador.rmi.storage.Medium;

import java.util.ArrayList;

public class ListStorageOperation extends AbstractOperation<ArrayList<Medium>> {

	private static final Logger LOGGER = Logger.getLogger(ListStorageOperation.class);

	private static final long serialVersionUID = 1L;

	/**
	 * These fields are transient, so they are not serialized and must be injected before invoke
	 * runs.
	 */
	@Inject
	private transient ApplicationServer applicationServer;
	@Inject
	private transient OutputParameterFactory nativeFactory;
	@Inject
	private transient UsrToken token;

	private final String mediaName;
	private final int tenantId;

	public ListStorageOperation(int tenantId) {
		// everything above the low 24 bits must equal 0x10000000
		if ((tenantId & ~0xffffff) != 0x10000000) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("invalid tenant id", "tenant id", tenantId)));
		}
		this.tenantId = tenantId;
		// Only this constructor stores an empty name. The two-argument form rejects blank names,
		// so an empty mediaName can come only from here.
		this.mediaName = "";
	}

	public ListStorageOperation(int tenantId, String mediaName) {
		// This is the same tenant check as in the one-argument constructor: 0x10FFFFFF passes,
		// while 0x11000000 fails.
		if ((tenantId & ~0xffffff) != 0x10000000) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("invalid tenant id", "tenant id", tenantId)));
		}
		if (Strings.isBlank(mediaName)) {
			throw LOGGER.logThrow(new IllegalArgumentException("Parameter 'mediaName' must not be blank."));
		}
		this.tenantId = tenantId;
		this.mediaName = mediaName;
	}

	public String getMediaName() {
		return mediaName;
	}

	public int getTenantId() {
		return tenantId;
	}

	@Override
	public ArrayList<Medium> invoke() throws Exception {
		VarOut<Array<MediumInfoType>> mediaList = nativeFactory.createOutputArray(MediumInfoType.class);
		Returncodes returnCode;
		try {
			returnCode = applicationServer.GetAllMediaForTenant(token, tenantId, mediaName, mediaList);
			if (returnCode != Returncodes.retOk) {
				throw LOGGER.logThrow(new NativeException(
						ExceptionFormatter.format("getting all media for tenant failed", "tenantId", tenantId), returnCode));
			}
			// A new ArrayList is built on each call, so an empty native result gives an empty list
			// rather than null.
			ArrayList<Medium> result = new ArrayList<Medium>();
			for (MediumInfoType mediumInfo : mediaList.getValue()) {
				result.add(Medium.fromNative(mediumInfo));
			}
			return result;
		} finally {
			// Disposal in finally covers both the NativeException thrown above and failures during
			// conversion. On success the returned list is already complete before dispose runs.
			mediaList.dispose();
		}
	}
}
