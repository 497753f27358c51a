/*
 * Fires a named custom event with string properties through a native application-server library.
 * The constructor rejects null arguments. voidInvoke copies the map into a natively allocated
 * string-pair list and passes it, with the injected user token, to the server call. Any non-OK
 * return code is turned into an exception. The native list is disposed in a finally block, so it
 * is released whether the call succeeds or fails.
 */
package com.sydador.operations.events;

import com.google.inject.Inject;
import com.sydador.common.lang.encapsulation.Pair;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.exception.NativeReturnCodeMapper;
import com.sydador.jna.applsrv.libraries.ApplicationServer;
import com.sydador.jna.applsrv.m2j.RecordFactory;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;
import com.sydador.jna.applsrv.m2j.opaque.wrapper.ModulaStringPairList;
import com.sydador.operations.VoidOperation;

import java.util.Map;

/**
 * Operation to fire a custom event.
 */
public class FireCustomEvent extends VoidOperation {

  private static final long serialVersionUID = 2241188560541905959L;
  
  private static final Logger LOGGER = Logger.getLogger(FireCustomEvent.class);
  
  @Inject
  private transient ApplicationServer applsrv;
  @Inject
  private transient UsrToken token;
  @Inject
  private transient RecordFactory recordFactory;
    
  private final String eventName;
  private final Map<String, String> properties;
    
  public FireCustomEvent(final String eventName, final Map<String, String> properties) {
    super();
    if (null == eventName) {
      // logThrow logs the exception and returns it, which is why its result can be thrown directly
      // here.
      throw LOGGER.logThrow(new IllegalArgumentException("eventName is null"));
    }
    if (null == properties) {
      throw LOGGER.logThrow(new IllegalArgumentException("properties is null"));
    }
    this.eventName = eventName;
    this.properties = properties;
  }

  @Override
  protected void voidInvoke() throws Exception {
    final ModulaStringPairList nativeProperties = recordFactory.create(ModulaStringPairList.class);
    try {
      // The list is sized to the map before filling and receives one pair per entry, in the map's
      // iteration order.
      nativeProperties.resize(properties.size());
      for (final Map.Entry<String, String> entry : properties.entrySet()) {
        nativeProperties.add(new Pair<String, String>(entry.getKey(), entry.getValue()));
      }
      final Returncodes returnCode = applsrv.FireCustomEvent(token, eventName, nativeProperties.wrapped());
      if (returnCode != Returncodes.retOk) {
        // The mapper chooses the exception type from the return code, and the message includes the
        // code and this operation's toString, which lists the event name and properties.
        throw LOGGER.logThrow(NativeReturnCodeMapper.fromReturnCode(returnCode,
            ExceptionFormatter.format("fire custom event failed.", "returnCode", returnCode, "event", this)));
      }
    } finally {
      nativeProperties.dispose();
    }
  }
    
  @Override
  public String toString() {
    return ToStringFormatter.format(getClass(), null, "eventName", eventName, "properties", properties);
  }

  public String getEventName() {
    return eventName;
  }

  public Map<String, String> getProperties() {
    return properties;
  }
}
