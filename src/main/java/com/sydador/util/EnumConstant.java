package com.sydador.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Util class to access enums by constant value.
 *
 */
public final class EnumConstant {
	
	private final static Logger LOGGER = LoggerFactory.getLogger(EnumConstant.class);
	
	private EnumConstant() {
	}

	/**
	 * Return the enum value that maps to the given index inside the given enum
	 * type. Will return a default value if:
	 * <ul>
	 * <li>index is not valid</li>
	 * <li>enumtype does not have enum constants</li>
	 * </ul>
	 * 
	 * @param enumtype
	 *            enum class
	 * @param index
	 *            position of constant in enum
	 * @param def
	 *            a default constant
	 * @return the constant at given position or the defaultvalue if none could
	 *         be found
	 */
	public static <T extends Enum<?>> T get(Class<T> enumtype, int index, T def) {
		T[] enumConstants = enumtype.getEnumConstants();
		// getEnumConstants is null when enumtype is not an enum. For a three-constant enum,
		// indexes 0 to 2 resolve and 3 or -1 fall back to def.
		if (enumConstants == null || (index < 0 || index >= enumConstants.length)) {
			// def must not be null here, since def.name() is called.
			LOGGER.warn("Enum " + enumtype.getCanonicalName() + " does not contain a constant at position " + index + ". Returning default: " + def.name());
			return def;
		}
		return enumConstants[index];
	}
}
