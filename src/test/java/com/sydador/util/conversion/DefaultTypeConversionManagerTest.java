/*
 * Tests that DefaultTypeConversionManager looks up converters by source and target class and
 * applies them to numbers, object arrays, lists and calendars, and that it answers null for a pair
 * it cannot convert. The one manager field serves all three tests.
 */
package com.sydador.util.conversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/**
 * Values converted by the type conversion manager, found by source class or one of its supertypes.
 */
public class DefaultTypeConversionManagerTest {

	private final ConversionManager manager = new DefaultTypeConversionManager();

	@Test
	public void convertsNumberArrayAndList() {
		assertEquals(Integer.valueOf(7), manager.getConverter(Long.class, Integer.class).convert(7L));
		assertArrayEquals(new int[] { 1, -2 },
				manager.getConverter(Byte[].class, int[].class).convert(new Byte[] { 1, -2 }));
		// The list holds an Integer, a Long and a Double, so each element is converted on its own;
		// the expected 3 shows that 3.5 is truncated, not rounded.
		assertArrayEquals(new int[] { 1, 2, 3 }, manager.getConverter(ArrayList.class, int[].class)
				.convert(new ArrayList<Object>(Arrays.asList(1, 2L, 3.5))));
	}

	@Test
	public void convertsCalendarArrayToSqlTypes() {
		Calendar[] calendars = { Calendar.getInstance() };
		// Each SQL type must keep the full instant in milliseconds, not only the date part or the
		// time of day.
		long millis = calendars[0].getTimeInMillis();
		assertEquals(millis, manager.getConverter(Calendar[].class, java.sql.Date[].class).convert(calendars)[0].getTime());
		assertEquals(millis, manager.getConverter(Calendar[].class, Time[].class).convert(calendars)[0].getTime());
		assertEquals(millis, manager.getConverter(Calendar[].class, Timestamp[].class).convert(calendars)[0].getTime());
	}

	@Test
	public void unknownPairIsRefused() {
		// An unsupported pair gives null at lookup rather than an exception.
		assertNull(manager.getConverter(String.class, int.class));
		try {
			// The list converter is found, but it fails only when converting, because the element
			// "x" would need the String to int converter that does not exist.
			manager.getConverter(ArrayList.class, int[].class).convert(new ArrayList<Object>(Arrays.asList("x")));
			fail("a list element without converter was mapped");
		} catch (IllegalStateException expected) {
			// no converter from String to int
		}
	}
}
