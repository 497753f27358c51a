package com.sydador.settings;

import com.sydador.intf.SaSystemSetting;
import com.sydador.intf.SaSystemSettingType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SaSystemSettingImpl implements SaSystemSetting, Serializable {

    /**
     * Linked to this serialized objects version.
     * (Compatibility with older versions.)
     */
    private static final long serialVersionUID = 3474447590416601701L;

    /**
     * A system setting is made up of a map of system setting entries, which in turn can be any object
     * which can be serialized with the directory.
     *
     * By using Classed as keys, it is guaranteed, that only one setting per class can be set.
     */
    private Map<Class<?>, Object> settings = new HashMap<Class<?>, Object>();

    /**
     * The access key of a system setting is the Directory index.
     */
    private String accessKey;



    /**
     * Initializes the SaSystemSettingImpl with the accessKey to be used.
     * @param key accessKey
     */
    public SaSystemSettingImpl(final String key) {
        accessKey = key;
    }



    // From SaSystemSetting
    /**
     * @{inheritDoc}
     */
    @Override
    public final <T extends SaSystemSettingType>  T getEntry(final Class<T> clazz) {
        // Returns null for an absent entry or for a stored null. Values go in through setEntry
        // under their own Class, so the cast matches.
        return clazz.cast(settings.get(clazz));
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public final <T extends SaSystemSettingType>  void setEntry(final Class<T> clazz,
                                                           final T sse) {
        // Replaces any earlier entry for the same class. A null value still creates the key, so
        // hasEntry then returns true while getEntry returns null.
        settings.put(clazz, sse);
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public final <T extends SaSystemSettingType>  boolean hasEntry(final Class<T> clazz) {
        // Lookup is by exact Class, so an entry saved under a subclass's Class is not found under
        // its superclass's Class.
        return settings.containsKey(clazz);
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public final String getAccessKey() {
        return accessKey;
    }
}
