package com.sydador.common.lang.conversion.primitive;

import com.sydador.common.lang.conversion.Converter;

/**
 * Converts a character to the string holding just that character.
 */
public class CharacterStringConverter implements Converter<Character, String> {

	@Override
	public String convert(final Character source) {
		// A null source throws NullPointerException; a lone surrogate yields a one-char string.
		return String.valueOf(source.charValue());
	}
}
