/*
 * Operation that passes a DDC and a property map to the injected LookupEntryService's
 * createLookupEntry and returns the String it gets back. The constructors reject a null DDC or a
 * null property set and copy the properties. The Properties variant first turns its keys into
 * strings. Injection fills the service field, not the constructors, so injection must run before
 * invoke is called.
 */
package com.sydador.operations.lookup;

import com.sydador.common.lang.collection.Collections;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.lookup.LookupEntryService;
import com.sydador.operations.AbstractOperation;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.inject.Inject;

public class CreateLookupEntry extends AbstractOperation<String> {
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = Logger.getLogger(CreateLookupEntry.class);

	private final String ddc;
	private final Map<String, Object> props;
	/**
	 * This field is transient, so it is not part of the serialized state and must be injected
	 * again before invoke runs on a deserialized copy.
	 */
	@Inject
	private transient LookupEntryService lookupEntryService;

	public CreateLookupEntry(String ddc, Map<String, Object> props) {
		if (null == ddc)
			throw LOGGER.logThrow(new IllegalArgumentException("ddc is null"));
		if (null == props)
			throw LOGGER.logThrow(new IllegalArgumentException("props is null"));
		
		this.ddc = ddc;
		// The caller's entries are copied with putAll into the map from
		// Collections.newCaseInsensitiveMap, which is sized to the input. Later edits to the
		// caller's map therefore do not change what invoke sends.
		this.props = Collections.newCaseInsensitiveMap(props.size());
		this.props.putAll(props);
	}

	public CreateLookupEntry(String ddc, Properties props) {
		this(ddc, naivePropertiesConversion(props));
	}

	public static Map<String, Object> naivePropertiesConversion(Properties props) {
		if (null == props)
			throw LOGGER.logThrow(new IllegalArgumentException("props is null"));
		Map<String, Object> ret = new HashMap<String, Object>();
		// Each key becomes a string through toString, so an Integer key 5 becomes "5". Values are
		// kept as they are, and an empty Properties gives an empty map.
		for (Map.Entry<Object, Object> entry : props.entrySet()) {
			ret.put(entry.getKey().toString(), entry.getValue());
		}
		return ret;
	}

	@Override
	public String invoke() throws Exception {
		return lookupEntryService.createLookupEntry(ddc, props);
	}

	public String getDDC() {
		return ddc;
	}

	public Map<String, Object> getProperties() {
		return props;
	}

	@Override
	public String toString() {
		return ToStringFormatter.format(getClass(), super.toString(), "ddc", ddc, "props", props);
	}
}
