/*
 * Converts the fulltext contains(...) clauses of the statement stored at construction into
 * Oracle-style conditions, with containsToSQL passing that statement to
 * fullTextContainsClauseConverter. Each clause is rewritten by the inherited modifyColumnName. Its
 * first single-quoted expression is then converted by convertContainsORACLE, and the clause is
 * suffixed with " > 0 ". Failures propagate as plain exceptions.
 */
package com.sydador.query.fulltext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContainsClauseConverterORACLE extends FulltextConverter {
	private String jcrStatement;

	public ContainsClauseConverterORACLE(String jcrStatement) {
		this.jcrStatement = jcrStatement;
	}

	@Override
	String containsToSQL() throws Exception {
		String query = fullTextContainsClauseConverter(jcrStatement);
		return query;
	}

	private String convertContainsORACLE(String input) throws Exception {
		List<String> c = new ArrayList<String>();
		List<String> parsedList = new ArrayList<String>();
		String regex = "-\\w+|\\b\\w+\\b|\".*?\"|OR";
		Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(input);

		while (matcher.find()) {
			String subStr = input.substring(matcher.start(), matcher.end());

			if (subStr.matches("-\\w+")) {
				String tmp1 = " NOT(\"" + subStr.substring(1) + "\")";
				c.add(tmp1);
				continue;
			}

			if (subStr.matches("\".*?\"")) {
				c.add(subStr);
				continue;
			}

			if (subStr.matches("OR")) {
				c.add(subStr);
				continue;
			}

			if (subStr.matches("\\b\\w+\\b")) {
				if (!"and".equalsIgnoreCase(subStr)) {
					c.add(subStr);
				}
			}

		}

		if (c.size() == 1) {
			parsedList.addAll(c);
		} else if (c.size() > 1) {
			int k = 1;
			parsedList.add(c.get(0));
			// Example: foo -bar baz gives c = [foo, " NOT("bar")", baz]. The NOT term is appended
			// without AND while baz gets one, so the result is " foo  NOT("bar") AND baz". trim()
			// is needed because NOT terms start with a space.
			while (k <= c.size() - 1) {
				String tmpvar = c.get(k);
				if ("OR".equalsIgnoreCase(tmpvar)) {
					parsedList.add(tmpvar);
					parsedList.add(c.get(k + 1));
					k = k + 2;
					// negated terms are appended without a preceding AND
				} else if (tmpvar.trim().startsWith("NOT(\"")) {
					parsedList.add(c.get(k));
					k++;
				} else {
					parsedList.add("AND");
					parsedList.add(c.get(k));
					k++;
				}
			}
		} else {
			throw new Exception("the boolean expression is empty.");
		}

		String tmpSQLContainsExpr = "";
		for (String s : parsedList) {
			tmpSQLContainsExpr += " " + s;
		}
		return tmpSQLContainsExpr;
	}

	private String fullTextContainsClauseConverter(String input) throws Exception {
		String output = input;

		// The lazy match ends at the first ), so a parenthesis inside the quoted expression
		// shortens the clause text.
		String regex = "(contains)[\\s\\t\\n\\x0B\\f\\r]*\\(.*?\\)";
		Pattern containsPattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher containsMatcher = containsPattern.matcher(input);

		while (containsMatcher.find()) {
			String containsSubstring = input.substring(containsMatcher.start(), containsMatcher.end());

			String modifyedColumnName = modifyColumnName(containsSubstring);
			output = output.replace(containsSubstring, modifyedColumnName);
			containsSubstring = modifyedColumnName;
			// Taken after modifyColumnName, so the replace below finds the text that output now
			// holds.
			String oldContainsSubstring = containsSubstring;

			String regexContains = "'.*?'";
			Pattern booleantExprPattern = Pattern.compile(regexContains, Pattern.CASE_INSENSITIVE);
			Matcher booleantExprMatcher = booleantExprPattern.matcher(containsSubstring);

			if (booleantExprMatcher.find()) {
				String containsExpression = containsSubstring.substring(booleantExprMatcher.start() + 1,
						booleantExprMatcher.end() - 1);
				String convertContainsMSSQL = convertContainsORACLE(containsExpression);
				convertContainsMSSQL = "'" + convertContainsMSSQL + "'";
				// quoteReplacement keeps $ and \ in the converted expression literal. The clause
				// gains " > 0 " as it is spliced back into output.
				containsSubstring = containsSubstring.replaceFirst(regexContains, Matcher.quoteReplacement(convertContainsMSSQL));
				output = output.replace(oldContainsSubstring, containsSubstring + " > 0 ");
			}
		}
		return output;
	}
}
