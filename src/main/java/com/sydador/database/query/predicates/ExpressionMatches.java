package com.sydador.database.query.predicates;

import com.sydador.database.query.InternalBinaryFunction;
import com.sydador.database.query.QueryExpression;
import com.sydador.database.query.terms.FilterParameter;

/**Implements a check whether an expression matches a filter expression.
 *The expression to filter must resolve to a database <code>String</code>.
 */
public class ExpressionMatches extends InternalBinaryFunction<String, Boolean>
{
	private static final long serialVersionUID=2L;

	/**The constant to identify this operator in the query language.*/
	public final static String OPERATOR_IDENTIFIER="LIKE";

	public ExpressionMatches(final QueryExpression<String> expression, final String filter)
	{
		// The filter string becomes the second operand as a FilterParameter term. This class does
		// not insert it into the query text itself.
		super(expression, new FilterParameter(filter), OPERATOR_IDENTIFIER, 0);
	}

}
