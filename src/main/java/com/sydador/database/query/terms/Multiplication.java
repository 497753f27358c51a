package com.sydador.database.query.terms;

import com.sydador.database.query.BinaryOperation;
import com.sydador.database.query.QueryExpression;

/**
 * Represents the multiplying operation between two terms
 *
 * @param <NumericalType>
 */
public class Multiplication<NumericalType extends Number> extends BinaryOperation<NumericalType> {

	/**
	 * Serial Version Id
	 */
	private static final long serialVersionUID = 1L;

	public static final String OPERATOR_IDENTIFIER = "*";

	/**
	 * Creates a new {@link Multiplication} term of the given QueryExpressions
	 * @param operand1
	 * @param operand2
	 */
	public Multiplication(final QueryExpression<NumericalType> operand1, final QueryExpression<NumericalType> operand2) {
		// Precedence -200 is shared with Division and is below the -100 used by Addition and
		// Subtraction.
		super(operand1, operand2, OPERATOR_IDENTIFIER, -200);
	}
}
