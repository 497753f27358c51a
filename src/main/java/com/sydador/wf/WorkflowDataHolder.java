/*
 * Wraps a column-name-to-value map and gives subclasses typed reads that return fixed fallbacks
 * instead of throwing. Constructors can therefore turn row data with missing or mixed types into
 * fields.
 */
package com.sydador.wf;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

public class WorkflowDataHolder {

    /**
     * The map is stored by reference, not copied, so later changes to the caller's map are seen by
     * the getters. It stays null after the no-argument constructor, so the getters must not be
     * called in that case.
     */
    private Map<String, Object> dataHolder;

    protected WorkflowDataHolder() {
    }

    protected WorkflowDataHolder(final Map<String, Object> resultMap) {
        this.dataHolder = resultMap;
    }

    // Returns null if the field is missing or not a string.
    protected final String getStringValue(String fieldName) {
        // The containsKey test separates a missing key from one mapped to null. Both give null
        // here, but getDateValue treats the two cases differently.
        if (!dataHolder.containsKey(fieldName)) {
            return null;
        }
        try {
            return (String) dataHolder.get(fieldName);
        } catch (ClassCastException e) {
            return null;
        }
    }

    // Returns 0 if the field is missing, null or not an integer.
    protected final int getIntValue(String fieldName) {
        if (!dataHolder.containsKey(fieldName)) {
            return 0;
        }
        try {
            final Object intValue = dataHolder.get(fieldName);
            if (intValue == null) {
                return 0;
            }
            // Unboxing only works for Integer values. For example, Integer 5 returns 5, while a
            // Long 5 raises ClassCastException and the method returns 0.
            return (Integer) intValue;
        } catch (ClassCastException e) {
            return 0;
        }
    }

    // Accepts SQL dates and timestamps; a null value yields the epoch.
    protected final Date getDateValue(String fieldName) {
        if (!dataHolder.containsKey(fieldName)) {
            return null;
        }
        try {
            final Object object = dataHolder.get(fieldName);
            if (object == null) {
                return new Date(0);
            }
            if (object instanceof java.sql.Date) {
                final java.sql.Date date = (java.sql.Date) dataHolder.get(fieldName);
                return new Date(date.getTime());
            }
            // Any other non-null type fails this cast and is mapped to null by the catch below.
            // java.sql.Date and Timestamp both yield a plain Date with the same milliseconds.
            final Timestamp stamp = (Timestamp) object;
            return new Date(stamp.getTime());
        } catch (ClassCastException e) {
            return null;
        }
    }
}
