/*
 * Operation that passes a DDC and an entry id to the injected LookupEntryService's
 * deleteLookupEntry. Its invoke returns nothing.
 */
package com.sydador.operations.lookup;

import com.google.inject.Inject;
import com.sydador.common.logging.Logger;
import com.sydador.lookup.LookupEntryService;
import com.sydador.operations.VoidOperation;

public class DeleteLookupEntry extends VoidOperation {
	
	private static final Logger LOGGER = Logger.getLogger(DeleteLookupEntry.class);
	private static final long serialVersionUID = 1L;
	private final String ddc;
	private final String id;
	@Inject
	private transient LookupEntryService lookupEntryService;

	/**
	 * Unlike the create and update operations, this constructor checks no argument, so null values
	 * reach deleteLookupEntry as given.
	 */
	public DeleteLookupEntry(String ddc, String id) {
		this.ddc = ddc;
		this.id = id;
	}

	@Override
	protected void voidInvoke() throws Exception {
		lookupEntryService.deleteLookupEntry(ddc, id);
	}

	public String getDDC() {
		return ddc;
	}

	public String getId() {
		return id;
	}
}
