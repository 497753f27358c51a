package com.sydador.util;

import com.sydador.common.lang.measuring.Clock;
import com.sydador.common.logging.Logger;

import java.lang.management.ManagementFactory;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Timer to measure the time needed for the Sydador server to start up.
 * <br>
 * A clock can be added with the {@link #start(String, String)} method. Each invocation of the method creates a new
 * clock, which has to be paused with the {@link #stop(String)} method. <br>
 * Once all measurements have been taken, {@link #finished()} must be called. This will stop all unfinished clocks
 * and output the results to the log. As last step a JMX Bean will be created to access the results via JMX.
 * <br>
 * A typical usage of this class looks like this: 
 * <pre>
 * {@code
 * public final class Tester {
 *     
 *     public static void main(final String[] args) {
 *       StartupTimer.getInstance().start("id1", "desc1");
 *       // do something with id1
 *       StartupTimer.getInstance().stop("id1");
 *       ...
 *       StartupTimer.getInstance().finished();
 *     }
 * } }</pre>
 */
public final class StartupTimer {

  /** The Logger. */
  private static final Logger LOGGER = Logger.getLogger(StartupTimer.class);

  /**
   * Mapping of IDs to clocks.
   */
  private final Map<String, Clock> idToClockMap = new LinkedHashMap<String, Clock>();


  /**
   * Mapping of IDs to descriptions.
   */
  private final Map<String, String> idToDescriptionMap = new HashMap<String, String>();

  /**
   * Mapping of descriptions to IDs.
   */
  private final Map<String, String> descriptionToIdMap = new HashMap<String, String>();

  /**
   * Singleton instance.
   */
  private static final StartupTimer INSTANCE = new StartupTimer();

  /**
   * Flag for knowing whether the Timer has given out the measured informations
   * or is still measuring.
   */
  private boolean finished;

  /**
   * Returns the singleton instance.
   * @return singleton instance.
   */
  public static StartupTimer getInstance() {
    return INSTANCE;
  }

  /**
   * Creates an instance.
   */
  private StartupTimer() {
    // Singleton.
  }

  /**
   * Starts a clock.
   * @param id
   *        the ID of the clock.
   * @param description
   *        the description of the clock.
   * @throws IllegalStateException
   *         when a clock with the same ID is already present.
   */
  public synchronized void start(final String id, final String description) {
    // Once finished() has run, start is silently ignored, even for a duplicate ID.
    if (!finished) {
      if (idToClockMap.containsKey(id)) {
        throw new IllegalStateException("ID " + id + " was already added.");
      }
      final Clock clock = new Clock();
      idToClockMap.put(id, clock);
      idToDescriptionMap.put(id, description);
      // A repeated description overwrites the earlier ID here. Lookups by description then reach
      // only the latest clock, and getDescriptions lists it once.
      descriptionToIdMap.put(description, id);
    }
  }

  /**
   * Stops the clock identified by the ID.
   * @param id
   *        the ID of the clock.
   * @throws IllegalArgumentException
   *         when no clock with this ID exists.
   */
  public synchronized void stop(final String id) {
    // After finished(), stop is a no-op, so unknown IDs no longer throw.
    if (!finished) {
      final Clock clock = idToClockMap.get(id);
      if (clock == null) {
        throw new IllegalArgumentException("ID " + id + " is unknown");
      }
      clock.stop();
    }
  }

  /**
   * Tells the timer that all timers have been set. This stops all running clocks and exposes the results via JMX.
   * All bits are saved in a message and logged.
   */
  public void finished() {
    if (!finished) {
      final StringBuilder message = new StringBuilder("Startup timer measurements:\n");
      // LinkedHashMap keeps insertion order, so the log lists clocks in the order they were
      // started.
      for (final Map.Entry<String, Clock> entry : idToClockMap.entrySet()) {
        final Clock clock = entry.getValue();
        // Clocks left running are stopped here, so their time runs up to this call.
        if (clock.isRunning()) {
          clock.stop();
          LOGGER.warn("Clock for ID " + entry.getKey() + " was not stopped.");
        }
        message.append("  - ").append(idToDescriptionMap.get(entry.getKey()))
            .append(" : ").append(formatTime(clock.getTotalTimeAsSeconds())).append("\n");
      }
      LOGGER.info(message.toString());

      registerMBean();

      // Set only after logging and registration. registerMBean swallows its errors, so even a
      // failed registration ends measuring, and a second call does nothing.
      finished = true;
    }
  }

  /**
   * Returns the measured time for the given description duration in seconds.
   * @param description
   *        the description to get the duration time for.
   * @return formatted measured time in seconds.
   */
  String getTimeByDescriptionInSeconds(final String description) {
    final String id = descriptionToIdMap.get(description);
    if (id != null) {
      // An ID found here always has a clock, because start puts both entries in the same call.
      return formatTime(idToClockMap.get(id).getTotalTimeAsSeconds());
    } else {
      throw new IllegalArgumentException(description + " is unknown");
    }
  }

  /**
   * @return Returns a 'Set' of added descriptions.
   */
  Set<String> getDescriptions() {
    // This is the map's live key view, not a copy.
    return descriptionToIdMap.keySet();
  }

  /**
   * Registers the MBean to the local JMX server for remote management.
   */
  private void registerMBean() {
    final MBeanServer platformMBeanServer = ManagementFactory.getPlatformMBeanServer();
    try {
      final ObjectName name = getObjectName();
      platformMBeanServer.registerMBean(new StartupTimerMBean(this), name);
    } catch (final Exception e) {
      LOGGER.error(e.getMessage());
    }
  }

  /** Returns the JMX object name of the startup timer MBean. */
  private ObjectName getObjectName() throws MalformedObjectNameException {
    // The name is fixed. A second registration in the same JVM fails with
    // InstanceAlreadyExistsException, which registerMBean catches and logs.
    return new ObjectName("Sydador:type=StartupTimer");
  }

  /**
   * Formats the given value with at most two decimal digits.
   * @param value
   *        the value to format.
   * @return the formatted value.
   */
  private String formatTime(final double value) {
    // Uses the default locale, so the separator varies: 2.456 gives "2.46 seconds", or "2,46
    // seconds" in a German locale.
    final NumberFormat numberInstance = NumberFormat.getNumberInstance();
    numberInstance.setMaximumFractionDigits(2);
    return numberInstance.format(value).concat(" seconds");
  }
}
