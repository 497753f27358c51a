package com.sydador.constants;

import java.util.regex.Pattern;

/**
 * This class defines all Patterns used within the Java applications.
 *
 */
public final class SaPatterns {

    /**
     * Holds only static, precompiled patterns. Pattern objects are immutable and can be shared
     * across threads, while each use needs its own Matcher. FROM and SELECT are case-sensitive;
     * the *_PRESENT and *_CLAUSE patterns except SELECT_CLAUSE ignore case. ORDERBY_CLAUSE and
     * GROUPBY_CLAUSE need exactly one whitespace character between the words, so "order  by" with
     * two spaces matches only AGGREGATE_CLAUSE. FILE_EXTENSION needs one character before the dot:
     * "a.txt" gives "txt", while ".txt" gives no match.
     */
    private SaPatterns() {
    }

    /**
     * This pattern matches the keyword from in a DOCIT query.
     * The keyword must be a separate lower case word.<br/>
     * E.g.<br/>
     * <ul>
     * <li>this is from this => match</li>
     * <li>from this => match</li>
     * <li>this from => match</li>
     * <li>FROM this => no match</li>
     * <li>frommost => no match</li>
     * </ul>
     */
    public static final Pattern FROM = Pattern.compile("\\bfrom\\b");

    /**
     * This pattern matches the keyword select in a DOCIT query.
     * The keyword must be a separate lower case word.<br/>
     * E.g.<br/>
     * <ul>
     * <li>this is select this => match</li>
     * <li>select this => match</li>
     * <li>this select => match</li>
     * <li>SELECT this => no match</li>
     * <li>selectmost => no match</li>
     * </ul>
     */
    public static final Pattern SELECT = Pattern.compile("\\bselect\\b");

    /** This pattern matches the keyword contains in a DOCIT query, ignoring case.
     * The keyword must be a separate word.<br/>
     * E.g.<br/>
     * <ul>
     * <li>This is CONTAINS => match</li>
     * <li>CONTAINS this => match</li>
     * <li>This is ConTAINs => match</li>
     * <li>This is SELECT => no match</li>
     * <li>this is containing statement => no match</li>
     * </ul>
     */
    public static final Pattern CONTAINS_PRESENT = Pattern.compile("\\bcontains\\b", Pattern.CASE_INSENSITIVE);

    /** This pattern matches the word select, ignoring case. 
     * The keyword must be a separate word.<br/>
     * E.g.<br/>
     * <ul>
     * <li>This is SELECT => match</li>
     * <li>This is selECT => match</li>
     * <li>this is SELECT statement => match</li>
     * <li>This is CONTAINS => no match</li>
     * <li>This is FROM => no match</li>
     * <li>this is selecting statement => no match</li>
     * </ul>
     */
    public static final Pattern SELECT_PRESENT = Pattern.compile("\\bselect\\b", Pattern.CASE_INSENSITIVE);

    /**
     * This pattern matches the select clause. To this clause it is just required to be at the
     * begin of the string.<br/>
     * E.g.<br/>
     * <ul>
     * <li>select from table => match</li>
     * <li>selectable table => match</li>
     * </ul>
     */
    public static final Pattern SELECT_CLAUSE = Pattern.compile("\\Aselect");

    /** This pattern matches the where keyword. This must exist as a separate word.<br/>
     * E.g.<br/>
     * <ul>
     * <li>this where that => match</li>
     * <li>thiswhatever that => no match</li>
     * </ul>
     */
    public static final Pattern WHERE_CLAUSE = Pattern.compile("\\bwhere\\b", Pattern.CASE_INSENSITIVE);

    /** This pattern matches an aggregation clause, i.e. either a group by or an order by. */
    public static final Pattern AGGREGATE_CLAUSE = Pattern.compile("(\\border\\b\\s*\\bby\\b)|(\\bgroup\\b\\s*\\bby\\b)", Pattern.CASE_INSENSITIVE);

    /** This pattern matches an order by clause. */
    public static final Pattern ORDERBY_CLAUSE = Pattern.compile("\\border\\b[\\s\\t\\n\\x0B\\f\\r]\\bby\\b", Pattern.CASE_INSENSITIVE);

    /** This pattern matches a group by clause. */
    public static final Pattern GROUPBY_CLAUSE = Pattern.compile("\\bgroup\\b[\\s\\t\\n\\x0B\\f\\r]\\bby\\b", Pattern.CASE_INSENSITIVE);

    /** This pattern matches a from clause in a query. */
    public static final Pattern FROM_CLAUSE = Pattern.compile("\\bfrom\\b", Pattern.CASE_INSENSITIVE);

    /** This pattern matches a DDC name following a from clause in a DOCIT query.<br/>
     *  E.g.<br/>
     * <ul>
     * <li>from foo =&gt; match(foo)</li>
     * <li>select * from bar =&gt; match(bar)</li>
     * <li>select * frombo =&gt; no match</li>
     * </ul>
     * Notice that the last example will not return a match since there is no from keyword.
     */
    public static final Pattern DDC_NAME_CLAUSE = Pattern.compile("from\\s+(\\b[\\p{L}\\p{Nd}\\p{Pc}]+\\b)", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

    /**
     * This pattern can be used to find the file extension within a file name.
     * It matches an extension of 2 to 4 word characters at the end of the name.
     */
    public static final Pattern FILE_EXTENSION = Pattern.compile(".\\.(\\w{2,4})\\z");

}
