/*
 * Operation that calls the native DeleteAllMediaForTenant once for a tenant and passes an injected
 * UsrToken. The tenant id is checked in the constructor, so an invalid id fails when the operation
 * is created rather than at invoke. Any return code other than retOk becomes a NativeException
 * that carries that code.
 */
package com.sydador.operations.storage;

import com.google.inject.Inject;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.libraries.ApplicationServer;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;
import com.sydador.operations.VoidOperation;
import com.sydador.rmi.serverexception.NativeException;

public class DeleteAllMediaOperation extends VoidOperation {

	private static final Logger LOGGER = Logger.getLogger(DeleteAllMediaOperation.class);
	private static final long serialVersionUID = 1L;

	@Inject
	private transient ApplicationServer applicationServer;
	@Inject
	private transient UsrToken token;
	private final int tenantId;

	/**
	 * Examples of the tenant check: 0x10000005 passes, while 0x20000005 and 5 fail. Every negative
	 * int also fails, because its top bit is set.
	 */
	public DeleteAllMediaOperation(final int tenantId) {
		// everything above the low 24 bits must equal 0x10000000
		if ((tenantId & ~0xffffff) != 0x10000000) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("invalid tenant id", "tenant id", tenantId)));
		}
		this.tenantId = tenantId;
	}
	
	@Override
	protected void voidInvoke() throws Exception {
		Returncodes returnCode = applicationServer.DeleteAllMediaForTenant(token, tenantId);
		if (returnCode != Returncodes.retOk) {
			throw LOGGER
					.logThrow(new NativeException(ExceptionFormatter.format("delete all medium failed", "tenantId", tenantId), returnCode));
		}
	}

	public int getTenantId() {
		return tenantId;
	}

	@Override
	public String toString() {
		return ToStringFormatter.format(getClass(), super.toString(), "tenantId", tenantId);
	}
}
