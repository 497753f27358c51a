package com.sydador.database.query.predicates;

import com.sydador.database.query.BinaryFunction;
import com.sydador.database.query.QueryExpression;

/**Defines a comparison for values in the form of "is not equal to".
 *@param <Type1> The type of the first value to compare.
 *@param <Type2> The type of the second value to compare.
 */
public class Inequality<Type1, Type2> extends BinaryFunction<Type1, Type2, Boolean>
{
	private static final long serialVersionUID=1L;

	/**The constant to identify this operator in the query language.*/
	public final static String OPERATOR_IDENTIFIER="!=";

	/**
	 * The two operands may have unrelated types Type1 and Type2, unlike Equality, which demands
	 * one shared type for both sides.
	 */
	public Inequality(final QueryExpression<? extends Type1> operand1, final QueryExpression<? extends Type2> operand2)
	{
		super(operand1, operand2, OPERATOR_IDENTIFIER, 0);
	}

}
