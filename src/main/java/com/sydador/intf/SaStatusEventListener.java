/*
 * Listener that receives an event object plus Properties through fireEvent, alongside a StatusType
 * enum and two String key constants.
 */
package com.sydador.intf;

import java.util.Properties;

public interface SaStatusEventListener {

    public enum StatusType {
        FOLDER_CLASS
    }

    public static final String TYPE_ID = "TypeId";

    public static final String FC_EVENT_ID = "EventId";

    public void fireEvent(Object object, Properties properties);
}
