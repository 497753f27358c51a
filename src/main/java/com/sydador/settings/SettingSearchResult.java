/*
 * Wraps the list of settings a search found and reports whether it is empty, holds exactly one
 * entry, or how many it holds. The given list is kept and returned without copying.
 */
package com.sydador.settings;

import java.io.Serializable;
import java.util.List;

public class SettingSearchResult implements Serializable {

    private static final long serialVersionUID = -8063650203603457980L;

    private final List<Setting> settings;

    public SettingSearchResult(final List<Setting> settings) {
        this.settings = settings;
    }

    public boolean found() {
        return !settings.isEmpty();
    }

    public boolean unique() {
        return settings.size() == 1;
    }

    public Setting getUnique() {
        // With zero settings, or with two or more, this throws rather than picking one, so callers
        // check unique() first.
        if (!unique()) {
            throw new IllegalStateException("The search result is not unique.");
        }
        return settings.get(0);
    }

    public List<Setting> getAll() {
        return settings;
    }

    public int getCount() {
        return settings.size();
    }

}
