package com.sydador.jna.applsrv.m2j.natives;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the native array of field data {@code HFIELDDATAArray}: typed values in order.
 */
public class HFIELDDATAArray {

	private final List<Object> values;

	/**
	 * @param values the field values in order, copied.
	 */
	public HFIELDDATAArray(final List<?> values) {
		this.values = new ArrayList<>(values);
	}

	/**
	 * @return the field values in order.
	 */
	public List<Object> getValues() {
		return Collections.unmodifiableList(values);
	}
}
