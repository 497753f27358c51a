package com.sydador.database.query.predicates;

import com.sydador.database.query.terms.FieldReference;

/**Implements a check whether a <code>String</code> field starts with a certain <code>String</code>.
 */
public class StringFieldStartsWith extends ExpressionMatches
{
		private static final long serialVersionUID=2L;

		/**Creates a predicate that checks a string field value starts with a certain prefix.
		 * @param fieldName The name of the <code>String</code> field (or embedded field access path).
		 * @param expectedPrefix The prefix expected by the field's value.
		 */
		public StringFieldStartsWith(final String fieldName, final String expectedPrefix)
		{
			// The prefix gets a trailing "*", so "abc" becomes the filter "abc*". Any "*" already
			// in the prefix is passed on unchanged.
			super(new FieldReference<String>(fieldName), expectedPrefix+"*");
		}

}
