/*
 * Describes a settings search: an optional name and section, each with a MatchKind, plus a
 * long-setting flag. Instances come from create() and are filled by chained calls to name, section
 * and longSetting, each returning this. The getters convert name and section with
 * SaStringHelper.toLowerCaseUnicode on every read. isValid requires at least one of the two to be
 * non-empty.
 */
package com.sydador.settings;

import com.sydador.common.lang.string.Strings;
import com.sydador.util.SaStringHelper;

import java.io.Serializable;

public final class SettingSearchInfo implements Serializable {


    public static enum MatchKind {

        /**
         * Each kind carries an SQL operator plus wildcards for before and after the term; a caller
         * joining prefix, term and postfix gets LIKE with "abc%" for STARTS_WITH and "%abc%" for
         * CONTAINS.
         */
        STARTS_WITH("LIKE","", "%"),
        ENDS_WITH("LIKE","%", ""),
        EQUALS("=","", ""),
        CONTAINS("LIKE","%", "%");

        public final String operator;

        public final String prefix;

        public final String postfix;

        private MatchKind(String operator, String prefix, String postfix) {
            this.operator = operator;
            this.prefix = prefix;
            this.postfix = postfix;
        }
    }

    private static final long serialVersionUID = 8411855575202423874L;

    private String name;

    private MatchKind nameMatchKind;

    private String section;

    private MatchKind sectionMatchKind;

    /**
     * Stays false unless longSetting is called.
     */
    private boolean isLong;

    private SettingSearchInfo() {
    }

    public static SettingSearchInfo create() {
        return new SettingSearchInfo();
    }

    /**
     * A second call replaces the earlier name and kind; matchKind is stored without a check.
     */
    public SettingSearchInfo name(String name, MatchKind matchKind) {
        this.name = name;
        this.nameMatchKind = matchKind;
        return this;
    }

    public SettingSearchInfo section(String section, MatchKind matchKind) {
        this.section = section;
        this.sectionMatchKind = matchKind;
        return this;
    }

    public SettingSearchInfo longSetting(boolean longSetting) {
        this.isLong = longSetting;
        return this;
    }

    /**
     * The stored name keeps its original case; the conversion happens on each read, not in name().
     */
    public String getName() {
        return SaStringHelper.toLowerCaseUnicode(this.name);
    }

    public MatchKind getNameMatchkind() {
        return this.nameMatchKind;
    }

    public String getSection() {
        return SaStringHelper.toLowerCaseUnicode(this.section);
    }

    public MatchKind getSectionMatchkind() {
        return this.sectionMatchKind;
    }

    public boolean isLong() {
        return this.isLong;
    }

    public boolean isValid() {
        // Checks the raw fields: true if either the name or the section is non-empty, false when
        // neither was set.
        return !Strings.isNullOrEmpty(name) || !Strings.isNullOrEmpty(section);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SettingSearchInfo{");
        sb.append("name='").append(name);
        sb.append(", nameMatchKind=").append(nameMatchKind);
        sb.append(", section='").append(section);
        sb.append(", sectionMatchKind=").append(sectionMatchKind);
        sb.append(", isLong=").append(isLong);
        sb.append('}');
        return sb.toString();
    }
}
