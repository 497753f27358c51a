/*
 * Holds one setting value under a name and a section, with a flag for long settings and a
 * modification date. Each constructor checks the value, name and section, then stores name and
 * section after SaStringHelper.toLowerCaseUnicode. Regular values are capped at 2048 characters by
 * the constructors and setValue. Long settings skip that cap and can be changed through
 * setLongValue, which refuses regular settings. equals and hashCode use name, section, long flag
 * and value, but not lastModified.
 */
package com.sydador.settings;

import com.sydador.common.lang.string.Strings;
import com.sydador.util.SaStringHelper;

import java.io.Serializable;
import java.util.Date;

public class Setting implements Serializable {

    /**
     * toString prints at most this many characters of the value.
     */
    private final static int TO_STRING_VAL_LENGTH = 100;

    /**
     * Linked to this serialized objects version.
     * (Compatibility with older versions.)
     */
    private static final long serialVersionUID = -648822311653036433L;

    // maximum length of a regular (non-long) setting value
    private final static int MAX_STRING_LENGTH = 2048;

    /** reasonable maximum length of a setting's name/section */
    private final static int MAX_NAME_AND_SECTION_LENGTH = 512;

    /**
     * The only mutable field; setValue and setLongValue replace it.
     */
    private String stringValue;

    private final String name;

    /**
     * Groups settings together in a relatively meaningful way.
     */
    private final String section;

    /**
     * Indicates wether this setting contains a long value.
     * ("random" long values are some mix of xml and/or binaries which is treated more like a binary bag.)
     */
    private final boolean longSetting;

    private final Date lastModified;


    /**
     * Always builds a regular setting dated now; a 2048-character value passes, while a
     * 2049-character value throws.
     */
    public Setting(final String stringValue, final String name, final String section) {

        if (stringValue == null) {
            throw new IllegalArgumentException("The value is null.");
        }
        if (stringValue.length() > MAX_STRING_LENGTH) {
            throw new IllegalArgumentException("Maximum length for value ("+MAX_STRING_LENGTH+") exceeded.");
        }
        // Name and section must each hold 1 to 512 characters; the length is checked before the
        // text is converted.
        if (Strings.isNullOrEmpty(name) || name.length() > MAX_NAME_AND_SECTION_LENGTH) {
            throw new IllegalArgumentException("Name is null, empty or too long.");
        }
        if (Strings.isNullOrEmpty(section) || section.length() > MAX_NAME_AND_SECTION_LENGTH) {
            throw new IllegalArgumentException("Section is null, empty or too long.");
        }
        this.stringValue = stringValue;
        this.name = SaStringHelper.toLowerCaseUnicode(name);
        this.section = SaStringHelper.toLowerCaseUnicode(section);
        this.longSetting = false;
        this.lastModified = new Date();
    } // constructor

    /**
     * Use this constructor to create/read long settings.
     *
     * @param value
     * @param name
     * @param section
     * @param isLongSetting
     */
    public Setting(final String value, final String name, final String section, boolean isLongSetting) {

        if (value == null) {
            throw new IllegalArgumentException("The value is null.");
        }
        // The 2048 cap applies only when isLongSetting is false; a long value has no upper bound
        // here.
        if (!isLongSetting && value.length() > MAX_STRING_LENGTH) {
            throw new IllegalArgumentException("Maximum length for value ("+MAX_STRING_LENGTH+") exceeded.");
        }
        if (Strings.isNullOrEmpty(name) || name.length() > MAX_NAME_AND_SECTION_LENGTH) {
            throw new IllegalArgumentException("Name is null, empty or too long.");
        }
        if (Strings.isNullOrEmpty(section) || section.length() > MAX_NAME_AND_SECTION_LENGTH) {
            throw new IllegalArgumentException("Section is null, empty or too long.");
        }
        this.stringValue = value;
        this.name = SaStringHelper.toLowerCaseUnicode(name);
        this.section = SaStringHelper.toLowerCaseUnicode(section);
        this.longSetting = isLongSetting;
        this.lastModified = new Date();
    } // constructor

    /**
     * For a setting whose modification time is already known: lastModified is stored exactly as
     * given, without any check.
     */
    public Setting(final String value, final String name, final String section, boolean isLongSetting, Date lastModified) {

        if (value == null) {
            throw new IllegalArgumentException("The value is null.");
        }
        if (!isLongSetting && value.length() > MAX_STRING_LENGTH) {
            throw new IllegalArgumentException("Maximum length for value ("+MAX_STRING_LENGTH+") exceeded.");
        }
        if (Strings.isNullOrEmpty(name) || name.length() > MAX_NAME_AND_SECTION_LENGTH) {
            throw new IllegalArgumentException("Name is null, empty or too long.");
        }
        if (Strings.isNullOrEmpty(section) || section.length() > MAX_NAME_AND_SECTION_LENGTH) {
            throw new IllegalArgumentException("Section is null, empty or too long.");
        }
        this.stringValue = value;
        this.name = SaStringHelper.toLowerCaseUnicode(name);
        this.section = SaStringHelper.toLowerCaseUnicode(section);
        this.longSetting = isLongSetting;
        this.lastModified = lastModified;
    } // constructor

    public String getValue() {
        return this.stringValue;
    }

    public String getName() {
        return this.name;
    }

    public String getSection() {
        return this.section;
    }

    /**
     * Enforces the 2048 cap even on a long setting, so a longer value has to go through
     * setLongValue instead.
     */
    public void setValue(final String value) {
        if (value == null) {
            throw new IllegalArgumentException("The value is null.");
        }
        if (value.length() > MAX_STRING_LENGTH) {
            throw new IllegalArgumentException("Maximum length for value ("+MAX_STRING_LENGTH+") exceeded.");
        }

        this.stringValue = value;
    } // setValue()

    /**
     * Accepts a value of any length, but only on a setting created as long; a regular setting gets
     * an IllegalStateException.
     */
    public void setLongValue(final String value) {
        if (!this.longSetting) {
            throw new IllegalStateException("Cannot set a long value on a regular setting.");
        }
        if (value == null) {
            throw new IllegalArgumentException("The value is null.");
        }
        this.stringValue = value;
    }

    public boolean isLongSetting() {
        return this.longSetting;
    }

    public Date getLastModified() {
        return this.lastModified;
    }


    @Override
    public String toString() {
        String val;
        // Values shorter than 100 characters are printed whole; a 250-character value prints only
        // its first 100.
        if (stringValue.length() < TO_STRING_VAL_LENGTH) {
            val = stringValue;
        } else  {
            val = stringValue.substring(0, TO_STRING_VAL_LENGTH);
        }
        return "Setting [" + name + "|" + section + "] = " + val;
    }

    @Override
    public int hashCode() {
        // Sums the hashes of the same four fields that equals compares, so equal settings with
        // equal-case names get equal hashes.
        return name.hashCode() + section.hashCode() + Boolean.valueOf(longSetting).hashCode() + stringValue.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Setting) {
            final Setting os = (Setting)other;
            // Name and section are compared ignoring case, the long flag must match and the value
            // must match exactly; lastModified plays no part.
            if (name.equalsIgnoreCase(os.name) && section.equalsIgnoreCase(os.section)) {
                if (longSetting == os.longSetting) {
                    if (stringValue.equals(os.stringValue))
                    return true;
                } // if
            } // if
        } // if

        return false;
    } // equals()

}
