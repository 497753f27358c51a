package com.sydador.query.fulltext;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts each contains(...) clause of a statement into Oracle Text syntax and turns it into a
 * predicate.
 */
public class ContainsClauseConverterORACLE extends FulltextConverter {
	private String jcrStatement; 

	public ContainsClauseConverterORACLE(String statement) {
		jcrStatement = statement;
		
	}
	
	@Override
	String containsToSQL() throws Exception {
		
		return fullTextContainsClauseConverter(jcrStatement);
	}

	
	 /**
	 * converts the contains expression to Oracle FULLTEXT contains expression
	 * @param boolExpression JCR Fulltext contains expression
	 * @return SQL FULLTEXT contains expression
	 * @throws Exception 
	 */
	private String convertContainsORACLE (String boolExpression) throws Exception {
		ArrayList<String> tokensList = new ArrayList<String>();
		ArrayList<String> sqlExpression = new ArrayList<String>();

		// Tokens are negated words, plain words, double-quoted phrases and OR. Words are tried
		// before phrases.
		String regex = "-\\w+|\\b\\w+\\b|\".*?\"|OR";
		Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(boolExpression);
		while (matcher.find()) {
			String token = boolExpression.substring(matcher.start(), matcher.end());
			
			if (token.matches("-\\w+")) {
				String notTerm = " NOT(\"" +token.substring(1)+ "\")"; 
				tokensList.add(notTerm);
			} else if (token.matches("\".*?\"")) {
				tokensList.add(token);
			} else if (token.matches("OR")) {
				tokensList.add(token);
			} else if (token.matches("\\b\\w+\\b")) { 
				// "and" in any case is dropped, because adjacent terms are joined with AND anyway.
				if (!token.equalsIgnoreCase("and"))  // ignore AND
					tokensList.add(token);
			}
		}
		
		// Example: foo -bar gives " foo  NOT("bar")" because no AND goes before a NOT term, while
		// foo bar gives " foo AND bar".
		if (tokensList.size() == 1) {
			sqlExpression.addAll(tokensList);
		} else if (tokensList.size() > 1) {
			int k = 1;
			sqlExpression.add(tokensList.get(0));
			do {
				String token = tokensList.get(k);
				
				if (token.equalsIgnoreCase("OR")) {
					sqlExpression.add(token);					// simply adding the token OR
					sqlExpression.add(tokensList.get(k + 1));	// simply adding next token
					k += 2;
				} else if (token.trim().startsWith("NOT(\"")) {		// no AND is added before a NOT term
					sqlExpression.add(tokensList.get(k));
					k += 1;
				} else {  
					sqlExpression.add("AND");
					sqlExpression.add(tokensList.get(k));
					k++;
				}
			} while (k <= tokensList.size() - 1);
		} else {
			throw new Exception("the boolean expression is empty.");
		}

		String tmpSQLContainsExpr = "";
		for (String token : sqlExpression) {		
			tmpSQLContainsExpr += " " + token;		
		}

		return tmpSQLContainsExpr;
	}
	
	
	/**
	 * extracts the contain expression from the incoming query adjusts this and
	 * puts it back to the outgoing string.
	 * @throws Exception 
	 */
	private String fullTextContainsClauseConverter (String incomingQuery) throws Exception {
		String outgoingQuery = incomingQuery;
		String regex = "(contains)[\\s\\t\\n\\x0B\\f\\r]*\\(.*?\\)";
			
		Pattern containsPattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher containsMatcher = containsPattern.matcher(incomingQuery);
		while (containsMatcher.find()) {
			String containsSubstring = incomingQuery.substring(containsMatcher.start(), containsMatcher.end());		// the complete contains-expression
			String modifyedColumnName = modifyColumnName(containsSubstring);	// prepends XX to the field name: [alias.fieldName,] 
				
			// puts back the modyfied contains clause
			outgoingQuery = outgoingQuery.replace(containsSubstring, modifyedColumnName);
			containsSubstring = modifyedColumnName;
			String oldContainsSubstring = containsSubstring;
			
			// extracts the boolean contains expression between the hochkomma
			String regexContains = "'.*?'";
			Pattern booleantExprPattern = Pattern.compile(regexContains, Pattern.CASE_INSENSITIVE);
			Matcher booleantExprMatcher = booleantExprPattern.matcher(containsSubstring);
			if (booleantExprMatcher.find()) {
				String containsExpression = containsSubstring.substring(booleantExprMatcher.start() + 1, booleantExprMatcher.end() - 1);	// the boolean contains expression between the hochkomma
				String convertedContainsExpression = convertContainsORACLE(containsExpression);
				containsSubstring = containsSubstring.replaceFirst(regexContains, Matcher.quoteReplacement("'" + convertedContainsExpression + "'"));
				// Oracle CONTAINS returns a score, so > 0 turns the clause into a condition. Every
				// occurrence of this clause text is replaced.
				outgoingQuery = outgoingQuery.replace(oldContainsSubstring, containsSubstring + " > 0 "); 
			}	
		}
		
		return outgoingQuery;
	}
	
}
