/*
 * Uses the StartupTimer singleton: start opens a clock under an id with a label, stop ends it, and
 * finished stops clocks still running. Afterwards, the platform MBean server shows each clock as
 * an attribute, named by its label, of Sydador:type=StartupTimer. Duplicate and unknown ids are
 * refused with different exception types.
 */
package com.sydador.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.management.ManagementFactory;
import java.text.NumberFormat;
import java.util.Arrays;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

/**
 * Startup clocks measured by the timer and published through the platform MBean server.
 */
public class StartupTimerTest {

	@Test
	public void measuresClocksAndPublishesThemThroughJmx() throws Exception {
		final StartupTimer timer = StartupTimer.getInstance();
		timer.start("core", "Core start");
		try {
			// Reusing an id that is already taken throws IllegalStateException, while stopping an
			// id never started throws IllegalArgumentException.
			timer.start("core", "again");
			fail("a second clock with the same id was accepted");
		} catch (final IllegalStateException expected) {
			// the id is taken
		}
		try {
			timer.stop("unknown");
			fail("an unknown id was accepted");
		} catch (final IllegalArgumentException expected) {
			// no such clock
		}
		// The 30 ms pause gives the core clock a lower bound for the check below.
		Thread.sleep(30);
		timer.stop("core");
		timer.start("cache", "Cache warm-up"); // left running: finished() stops it
		timer.finished();

		final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		final ObjectName name = new ObjectName("Sydador:type=StartupTimer");
		final String core = (String) server.getAttribute(name, "Core start");
		// The attribute is number text in the default locale, so NumberFormat parses it where
		// Double.parseDouble would fail on a comma decimal separator.
		assertTrue(core, NumberFormat.getNumberInstance().parse(core).doubleValue() >= 0.03);
		final MBeanAttributeInfo[] attributes = server.getMBeanInfo(name).getAttributes();
		// There is one attribute per clock; the order of the two is not relied on.
		assertEquals(2, attributes.length);
		assertTrue(Arrays.asList(attributes[0].getName(), attributes[1].getName()).contains("Cache warm-up"));
	}
}
