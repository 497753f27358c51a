package com.sydador.database.query.predicates.meta;

import com.sydador.database.query.BinaryOperation;
import com.sydador.database.query.QueryExpression;

/**Implements logical disjunction (logical OR).
 */
public class Disjunction extends BinaryOperation<Boolean>
{
	private static final long serialVersionUID=2L;

	/**The constant to identify this operator in the query language.*/
	public final static String OPERATOR_IDENTIFIER="OR";

	public Disjunction(final QueryExpression<Boolean> operand1, final QueryExpression<Boolean> operand2)
	{
		// 300 is the highest of the logical operators, above AND (200) and NOT (100), while
		// comparisons use 0.
		super(operand1, operand2, OPERATOR_IDENTIFIER, 300);
	}
  
}
