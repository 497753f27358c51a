package com.sydador.database.query.predicates.meta;

import com.sydador.database.query.QueryExpression;
import com.sydador.database.query.UnaryOperator;

/**Implements logical negation (logical NOT).
 */
public class Negation extends UnaryOperator<Boolean, Boolean>
{
	private static final long serialVersionUID=2L;

	/**The constant to identify this operator in the query language.*/
	public final static String OPERATOR_IDENTIFIER="NOT";
	
	public Negation(final QueryExpression<Boolean> negatedCondition)
	{
		// 100 sits above the comparisons (0) and below AND (200) and OR (300).
		super(OPERATOR_IDENTIFIER, 100, negatedCondition);
	}
	
}
