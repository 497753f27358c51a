/*
 * Checks Setting's length limits: a regular value may hold up to 2048 characters, a name up to
 * 512, and the section may not be empty. A setting built with true as the fourth argument holds a
 * 2049-character value, and setLongValue on a regular setting throws IllegalStateException.
 */
package com.sydador.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Settings refuse names, sections and regular values over their length limits.
 */
public class SettingTest {

	private static String text(final int length) {
		// new char[length] is all '\0', and replacing each with 'x' gives a string of exactly
		// length characters.
		return new String(new char[length]).replace('\0', 'x');
	}

	@Test
	public void limitsAreEnforced() {
		assertEquals(2049, new Setting(text(2049), "n", "s", true).getValue().length());
		final Setting regular = new Setting(text(2048), text(512), "s");
		for (final Runnable refused : new Runnable[] {
				() -> new Setting(text(2049), "n", "s"),
				() -> new Setting("v", text(513), "s"),
				() -> new Setting("v", "n", ""),
				() -> regular.setValue(text(2049)) }) {
			try {
				refused.run();
				fail("accepted beyond the limits");
			} catch (final IllegalArgumentException expected) {
				// refused
			}
		}
		try {
			regular.setLongValue("v");
			fail("a long value was set on a regular setting");
		} catch (final IllegalStateException expected) {
			// refused
		}
	}
}
