package com.sydador.database.query.predicates;

import com.sydador.database.query.InternalBinaryFunction;
import com.sydador.database.query.QueryExpression;

/**Defines a comparison for values in the form of "is less than".
 *@param <ComparableType> The type which the values are of which shall be compared.
 */
public class LessThan<ComparableType extends Comparable<?>> extends InternalBinaryFunction<ComparableType, Boolean>
{
	private static final long serialVersionUID=2L;

	/**The constant to identify this operator in the query language.*/
	public final static String OPERATOR_IDENTIFIER="<";

	public LessThan(final QueryExpression<? extends ComparableType> operand1, final QueryExpression<? extends ComparableType> operand2)
	{
		// FieldIsLessThan relies on this order, with operand1 as the side expected to be smaller.
		// Swapped arguments would express GreaterThan.
		super(operand1, operand2, OPERATOR_IDENTIFIER, 0);
	}
	
}
