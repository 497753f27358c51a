// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.exception.SaSystemException;
import com.sydador.jna.applsrv.m2.Handle;
import com.sydador.jna.applsrv.m2j.natives.HFIELDDATAArray;
import com.sydador.jna.typemapping.database.DataBaseFieldMapper;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's {@link DataBaseFieldMapper}: maps Java values to the field data the stand-in's stored
 * procedures take (strings, whole and decimal numbers, booleans, points in time, null).
 */
public class StandInFieldMapper implements DataBaseFieldMapper {

	@Override
	public HFIELDDATAArray createMappedArray(final List<?> fieldData) throws SaSystemException {
		final List<Object> mapped = new ArrayList<>();
		for (final Object value : fieldData) {
			if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
				mapped.add(value);
			} else if (value instanceof Date) {
				mapped.add(new Timestamp(((Date) value).getTime()));
			} else if (value instanceof Calendar) {
				mapped.add(new Timestamp(((Calendar) value).getTimeInMillis()));
			} else {
				throw new SaSystemException("no field data type for " + value.getClass().getName() + ": " + value);
			}
		}
		return new HFIELDDATAArray(mapped);
	}

	@Override
	public HFIELDDATAArray createDdcSpecificArray(final Handle handle, final Map<String, Object> values) throws SaSystemException {
		throw new SaSystemException("not supported by the stand-in server");
	}

	@Override
	public <T> T fromString(final Class<T> clazz, final String fieldValue) throws SaSystemException {
		throw new SaSystemException("not supported by the stand-in server");
	}
}
