package com.sydador.database.query.predicates;

import com.sydador.database.query.QueryExpression;
import com.sydador.database.query.UnaryOperator;

/**Implements a check whether a value is not <code>null</code>.
 * @param <Type> The type of the value to be checked.
 */
public class IsNotNull<Type> extends UnaryOperator<Type, Boolean>
{
	private static final long serialVersionUID=1L;

	/**The constant to identify this operator in the query language.*/
	public final static String OPERATOR_IDENTIFIER="IS NOT NULL";
	
	public IsNotNull(final QueryExpression<? extends Type> operand)
	{
		// This uses its own identifier at precedence 0 instead of a Negation wrapped around
		// IsNull.
		super(OPERATOR_IDENTIFIER, 0, operand);
	}

}
