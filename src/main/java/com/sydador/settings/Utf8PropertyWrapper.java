package com.sydador.settings;

import java.util.Properties;

/**
 * Adds no state. Being its own class gives it a separate key from PropertyWrapper in a user
 * setting.
 */
public class Utf8PropertyWrapper extends PropertyWrapper {

    /**
     * Linked to this serialized objects version.
     * (Compatibility with older versions.)
     */
    private static final long serialVersionUID = 861134844997660357L;

    /**
     * Initializes the Utf8PropertyWrapper with the props to wrap.
     * @param props Properties to be wrapped.
     */
    public Utf8PropertyWrapper(final Properties props) {
        super(props);
    }
}
