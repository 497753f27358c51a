package com.sydador.database.query.predicates;

import com.sydador.database.query.InternalBinaryFunction;
import com.sydador.database.query.QueryExpression;

/**Implements a check whether two expressions result in equal values.
 *@param <ComparableType> The type which the values of the two expressions have.
 */
public class Equality<ComparableType> extends InternalBinaryFunction<ComparableType, Boolean>
{
	private static final long serialVersionUID=2L;

	/**The constant to identify this operator in the query language.*/
	public final static String OPERATOR_IDENTIFIER="=";

	/**
	 * Both operands must share ComparableType, unlike Inequality, which accepts two different
	 * operand types.
	 */
	public Equality(final QueryExpression<ComparableType> operand1, final QueryExpression<ComparableType> operand2)
	{
		super(operand1, operand2, OPERATOR_IDENTIFIER, 0);
	}
	
}
