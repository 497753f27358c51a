/*
 * Operation that removes the media a native lookup returns for a tenant and a media name, in two
 * native steps. GetAllMediaForTenant first fills a MediumInfoType output array created by the
 * injected OutputParameterFactory. DeleteMedia is then called for each returned medium UID, and
 * both calls receive the injected token. The constructor rejects an out-of-range tenant id or a
 * blank name before any native work happens.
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
import com.sydador.operations.VoidOperation;
import com.sydador.rmi.serverexception.NativeException;
import com.sydador.rmi.storage.MediumId;

public class DeleteNamedMediaOperation extends VoidOperation {

	private static final Logger LOGGER = Logger.getLogger(DeleteNamedMediaOperation.class);
	private static final long serialVersionUID = 1L;

	@Inject
	private transient ApplicationServer applicationServer;

	@Inject
	private transient UsrToken token;
	@Inject
	private transient OutputParameterFactory nativeFactory;

	private final String mediaName;
	private final int tenantId;

	/**
	 * For example, 0x10000001 with "backup" is accepted, while 0x10000001 with "   " is rejected
	 * because the name is blank.
	 */
	public DeleteNamedMediaOperation(final int tenantId, final String mediaName) {
		// everything above the low 24 bits must equal 0x10000000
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
	protected void voidInvoke() throws Exception {
		VarOut<Array<MediumInfoType>> nativeList = nativeFactory.createOutputArray(MediumInfoType.class);
		try {
			Returncodes returnCode = applicationServer.GetAllMediaForTenant(token, tenantId, mediaName, nativeList);
			if (returnCode != Returncodes.retOk) {
				throw LOGGER.logThrow(new NativeException(ExceptionFormatter.format("getting all media for tenant failed", "tenant id",
						tenantId, "medium name", mediaName), returnCode));
			}
			// Deletion stops at the first DeleteMedia call that does not return retOk. Media
			// removed before that point are not restored, and the error names the failing medium
			// through MediumId.fromNative. An empty lookup result deletes nothing and returns
			// normally.
			for (MediumInfoType mediumInfoType : nativeList.getValue()) {
				returnCode = applicationServer.DeleteMedia(token, mediumInfoType.getMediumUID());
				if (returnCode != Returncodes.retOk) {
					throw LOGGER.logThrow(new NativeException(ExceptionFormatter.format("deleting medium failed", "medium id",
							MediumId.fromNative(mediumInfoType.getMediumUID())), returnCode));
				}
			}
		} finally {
			// This runs on every exit, including the exceptions thrown above, so the output array
			// is disposed once per invoke.
			nativeList.dispose();
		}
	}

}
