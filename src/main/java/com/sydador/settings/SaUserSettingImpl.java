package com.sydador.settings;

import com.sydador.intf.SaUserSetting;
import com.sydador.intf.SaUserSettingType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SaUserSettingImpl implements SaUserSetting, Serializable {

    /**
     * Linked to this serialized objects version.
     * (Compatibility with older versions.)
     */
    private static final long serialVersionUID = -3408569594353329546L;

    /**
     * A user setting is made up of a map of user setting entries, which in turn can be any object
     * which can be serialized with the directory.
     *
     * By using Classed as keys, it is guaranteed, that only one setting per class can be set.
     */
    private Map<Class<?>, Object> settings = new HashMap<Class<?>, Object>();

    /**
     * The access key of a user setting is the Directory index.
     */
    private String accessKey;



    /**
     * Initializes the SaUserSettingImpl with the access index to ty the custom settings from
     * the Directory.
     * @param key accessKey
     */
    public SaUserSettingImpl(final String key) {
        accessKey = key;
    }



    // From SaUserSetting
    /**
     * @{inheritDoc}
     */
    @Override
    public final <T extends SaUserSettingType>  T getEntry(final Class<T> clazz) {
        // Returns null for an absent entry or for a stored null. Values go in through setEntry
        // under their own Class, so the cast matches.
        return clazz.cast(settings.get(clazz));
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public final <T extends SaUserSettingType>  void setEntry(final Class<T> clazz,
                                       final T use) {
        // Replaces any earlier entry for the same class. A null value still creates the key, so
        // hasEntry then returns true while getEntry returns null.
        settings.put(clazz, use);
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public final  <T extends SaUserSettingType>  boolean hasEntry(final Class<T> clazz) {
        // Lookup is by exact Class, so an entry under Utf8PropertyWrapper.class is not found by
        // asking for PropertyWrapper.class.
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
