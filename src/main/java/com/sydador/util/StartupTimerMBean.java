/*
 * Publishes the measurements of a StartupTimer as a dynamic MBean: each description the timer
 * knows is a read-only attribute whose value is fetched from the timer on each read. Attribute
 * info is rebuilt from the timer on every call, so measurements added later show up without
 * registering again; writes and operations are refused.
 */
package com.sydador.util;

import java.util.ArrayList;
import java.util.List;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ReflectionException;

/**
 * The JMX view of the {@link StartupTimer}: one read-only attribute a measurement, named by its description,
 * whose value is the measured time in seconds.
 */
public class StartupTimerMBean implements DynamicMBean {

  private final StartupTimer timer;

  /**
   * @param timer the timer whose measurements are shown.
   */
  public StartupTimerMBean(final StartupTimer timer) {
    this.timer = timer;
  }

  @Override
  public Object getAttribute(final String description) throws AttributeNotFoundException {
    try {
      return timer.getTimeByDescriptionInSeconds(description);
    } catch (final IllegalArgumentException e) {
      // An IllegalArgumentException from the timer is reported to JMX clients as an unknown
      // attribute.
      throw new AttributeNotFoundException(e.getMessage());
    }
  }

  @Override
  public AttributeList getAttributes(final String[] descriptions) {
    final AttributeList result = new AttributeList();
    for (final String description : descriptions) {
      // Names the timer lacks are skipped instead of failing, so the result can hold fewer
      // attributes than asked for.
      if (timer.getDescriptions().contains(description)) {
        result.add(new Attribute(description, timer.getTimeByDescriptionInSeconds(description)));
      }
    }
    return result;
  }

  @Override
  public void setAttribute(final Attribute attribute) throws AttributeNotFoundException {
    throw new AttributeNotFoundException("read-only attribute: " + attribute.getName());
  }

  @Override
  public AttributeList setAttributes(final AttributeList attributes) {
    // The empty list reports that no attribute was set.
    return new AttributeList();
  }

  @Override
  public Object invoke(final String actionName, final Object[] params, final String[] signature)
      throws MBeanException, ReflectionException {
    // No operations exist, so every name is unknown.
    throw new ReflectionException(new NoSuchMethodException(actionName), "no operations");
  }

  @Override
  public MBeanInfo getMBeanInfo() {
    final List<MBeanAttributeInfo> attributes = new ArrayList<MBeanAttributeInfo>();
    for (final String description : timer.getDescriptions()) {
      // The flags make each attribute readable, not writable and not an is-getter.
      attributes.add(new MBeanAttributeInfo(description, String.class.getName(), "time needed for "
          + description, true, false, false));
    }
    return new MBeanInfo(getClass().getName(), "Sydador startup times", attributes
        .toArray(new MBeanAttributeInfo[attributes.size()]), null, null, null);
  }
}
