package com.sydador.query.fulltext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class FulltextConverter {
	private static final int START_LEN = 8;  // length of "contains" -> for ommit

	/**
	 * abstract generate Sql method that has to be implemented by the subclasses
	 * @return String containing the new created SQL Statement
	 * @throws Exception
	 **/
	abstract String containsToSQL() throws Exception;
	
	
	/**
	 * prepends the XX to the field name and append like before 
	 * 		[alias.field_name in the contains clause] 
	 * @param containsSubstring the contain clause
	 * @return modifyed contains clause, or null if no field name is found
	 */
	protected String modifyColumnName(String containsSubstring){
		String regex = "(contains)[\\s\\t\\n\\x0B\\f\\r]*\\(.*?\\b.*?\\b,"; //^alias.field_name
		String newContainsClause = null;
		
		Pattern containsPattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher containsMatcher = containsPattern.matcher(containsSubstring);
		
		if(containsMatcher.find()){
			// The match starts at "contains", so skipping START_LEN characters and dropping the
			// trailing comma leaves the field part. For "contains(a.title, 'x')" this gives
			// "(a.title", which splits into "(a" and "title".
			String result = containsSubstring.substring(containsMatcher.start()+START_LEN, containsMatcher.end()-1);// "[alias].'field_name' to match the field/column names in database
			String[] splitedString = result.split("\\.");
			// The matched text must contain a '.', otherwise index 1 throws
			// ArrayIndexOutOfBoundsException.
			String columnNameOld = splitedString[1].trim();		// field/column name without alias/table
			newContainsClause = containsSubstring.replaceFirst(columnNameOld, "XX" + columnNameOld);
		}
		return newContainsClause;
	}

	
}
