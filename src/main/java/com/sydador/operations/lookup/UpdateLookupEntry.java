/*
 * Operation that sends a DDC, an id and a property map to the injected LookupEntryService's
 * updateLookEntry. It follows the same pattern as CreateLookupEntry. It uses the same null checks,
 * plus one on id, copies the properties the same way, and reuses
 * CreateLookupEntry.naivePropertiesConversion for Properties input.
 */
package com.sydador.operations.lookup;

import com.sydador.common.lang.collection.Collections;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.lookup.LookupEntryService;
import com.sydador.operations.VoidOperation;

import java.util.Map;
import java.util.Properties;

import javax.inject.Inject;

public class UpdateLookupEntry extends VoidOperation {

	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = Logger.getLogger(CreateLookupEntry.class);
	private final String ddc;
	private final String id;
	private final Map<String, Object> properties;
	@Inject
	private transient LookupEntryService lookupEntryService;

	public UpdateLookupEntry(String ddc, String id, Map<String, Object> props) {
		if (null == ddc)
			throw LOGGER.logThrow(new IllegalArgumentException("ddc is null"));
		if (null == props)
			throw LOGGER.logThrow(new IllegalArgumentException("props is null"));
		if (id == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("id is null")));
		}
		this.ddc = ddc;
		this.id = id;
		// Because the entries are copied here, later edits to the caller's map do not change what
		// invoke passes to the service.
		this.properties = Collections.newCaseInsensitiveMap(props.size());
		this.properties.putAll(props);
	}

	/**
	 * If props is null, the call fails inside naivePropertiesConversion before the checks of the
	 * main constructor run.
	 */
	public UpdateLookupEntry(String ddc, String id, Properties props) {
		this(ddc, id, CreateLookupEntry.naivePropertiesConversion(props));
	}

	@Override
	protected void voidInvoke() throws Exception {
		lookupEntryService.updateLookEntry(ddc, id, properties);
	}
	
	public String getDDC() {
		return ddc;
	}

	public String getId() {
		return id;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	@Override
	public String toString() {
		return ToStringFormatter.format(getClass(), null, "ddc", ddc, "id", id, "props", properties);
	}
}
