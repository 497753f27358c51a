/*
 * Precompiled regular expressions that find SQL keywords in query text. Pattern instances are
 * immutable and can be shared, with each caller creating its own Matcher.
 */
package com.sydador.constants;

import java.util.regex.Pattern;

public final class SaPatterns {

    private SaPatterns() {

    }

    /**
     * FROM and SELECT match lower case only. FROM_CLAUSE and SELECT_PRESENT are the
     * case-insensitive forms.
     */
    public static final Pattern FROM = Pattern.compile("\\bfrom\\b");

    public static final Pattern SELECT = Pattern.compile("\\bselect\\b");

    public static final Pattern CONTAINS_PRESENT = Pattern.compile("\\bcontains\\b", Pattern.CASE_INSENSITIVE);

    public static final Pattern SELECT_PRESENT = Pattern.compile("\\bselect\\b", Pattern.CASE_INSENSITIVE);

    /**
     * \A anchors at the start of input with no word boundary, so find() matches "selection" but
     * not " select" with a leading space.
     */
    public static final Pattern SELECT_CLAUSE = Pattern.compile("\\Aselect");

    public static final Pattern WHERE_CLAUSE = Pattern.compile("\\bwhere\\b", Pattern.CASE_INSENSITIVE);

    public static final Pattern AGGREGATE_CLAUSE = Pattern.compile("(\\border\\b\\s*\\bby\\b)|(\\bgroup\\b\\s*\\bby\\b)", Pattern.CASE_INSENSITIVE);

    /**
     * Exactly one whitespace character is allowed between order and by. "order  by" with two
     * spaces matches AGGREGATE_CLAUSE but not this pattern.
     */
    public static final Pattern ORDERBY_CLAUSE = Pattern.compile("\\border\\b[\\s\\t\\n\\x0B\\f\\r]\\bby\\b", Pattern.CASE_INSENSITIVE);
    
    public static final Pattern GROUPBY_CLAUSE = Pattern.compile("\\bgroup\\b[\\s\\t\\n\\x0B\\f\\r]\\bby\\b", Pattern.CASE_INSENSITIVE);
    
    public static final Pattern FROM_CLAUSE = Pattern.compile("\\bfrom\\b", Pattern.CASE_INSENSITIVE);

}
