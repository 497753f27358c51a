package com.sydador.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.Test;

/**
 * L12: settings and setting searches keep names and sections lower-cased, whatever the locale, and refuse
 * names, sections and regular values over their length limits.
 */
public class SettingTest {

	private static String text(final int length) {
		return new String(new char[length]).replace('\0', 'x');
	}

	@Test
	public void namesAreLowerCasedWithoutLocale() {
		final Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			final Setting setting = new Setting("v", "TITLE", "Mail.Server");
			assertEquals("title", setting.getName());
			assertEquals("mail.server", setting.getSection());
			final SettingSearchInfo search = SettingSearchInfo.create().name("LIST", SettingSearchInfo.MatchKind.STARTS_WITH);
			assertEquals("list", search.getName());
			assertTrue(search.isValid());
			assertFalse(SettingSearchInfo.create().isValid());
		} finally {
			Locale.setDefault(locale);
		}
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
