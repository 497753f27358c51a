package com.sydador.settings;

import com.sydador.intf.SaUserSettingType;

import java.io.Serializable;
import java.util.Properties;

/**
 * User-setting entry. The Properties are held by reference, so changes made through
 * getProperties() show up in this wrapper too.
 */
public class PropertyWrapper implements SaUserSettingType, Serializable {

    /**
     * Linked to this serialized objects version.
     * (Compatibility with older versions.)
     */
    private static final long serialVersionUID = -7203789034650871510L;

    /**
     * Encapsulates Properties to be serialized as part of UserSettings.
     */
    private final Properties props;

    /**
     * Indicates wether an already existing section should be purged and thus overwritten.
     */
    private boolean cleanSection = false;

    /**
     * Initializes the PropertyWrapper with the props to wrap.
     * @param properties Properties to be wrapped.
     */
    public PropertyWrapper(final Properties properties) {
        props = properties;
    }

    /**
     * Returns the Properties saved in this PropertyWrapper.
     */
    public final Properties getProperties() {
        return props;
    }

    /**
     * Indicates wether an already existing section should be purges and thus be overwritten.
     */
    public final boolean isCleanSection() {
        return cleanSection;
    }

    /**
     * Sets the indicator wether any existing section should be overwritten.
     * @param value indicator
     */
    public final void setCleanSection(final boolean value) {
        cleanSection = value;
    }
}
