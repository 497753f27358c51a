package com.sydador.util;

/**
 * provides a simple functionality to convert string representations of boolean
 * values into {@link Boolean}.
 * 
 */
public final class BoolConverter {
	
	/**
	 * boolean representation for {@link Boolean#TRUE}.
	 */
	private static final String ONE = "1";
	/**
	 * boolean representation for {@link Boolean#FALSE}.
	 */
	private static final String ZERO = "0";
	/**
	 * Holds the value between the private steps; this shared state is why the public converter is
	 * synchronized.
	 */
	private static String stringToConvert;
	
	private BoolConverter() {
		// must not be instanced.
	}
	
	/**
	 * Only "0" and "1", after trimming, are accepted; anything else throws IllegalStateException,
	 * and null fails in trim with a NullPointerException.
	 */
	public static synchronized boolean convertStringToBool(final String stringToBool) {
		stringToConvert = stringToBool;
		trimStringToConvert();
		checkStringValidity();
		return convertToBool();
	}
	
	private static void trimStringToConvert() {
		stringToConvert = stringToConvert.trim();
	}
	
	private static void checkStringValidity() {
		if (!isBoolStringOne() && !isBoolStringZero()) {
			throw new IllegalStateException(stringToConvert
					+ " is not a boolean representation. Only 0 or 1 are allowed.");
		}
	}
	
	private static boolean isBoolStringOne() {
		return stringToConvert.equals(ONE);
	}
	
	private static boolean isBoolStringZero() {
		return stringToConvert.equals(ZERO);
	}
	
	private static boolean convertToBool() {
		return isBoolStringOne();
	}
	
	public static String convertBoolToString(final boolean booleanToString) {
		if (booleanToString) {
			return ONE;
		} else {
			return ZERO;
		}
	}
}
