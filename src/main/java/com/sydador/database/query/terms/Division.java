package com.sydador.database.query.terms;

import com.sydador.database.query.BinaryOperation;
import com.sydador.database.query.QueryExpression;

/**
 * Represents the dividing operation between two terms
 *
 * @param <NumericalType>
 */
public class Division<NumericalType extends Number> extends BinaryOperation<NumericalType> {

	/**
	 * Serial Version Id
	 */
	private static final long serialVersionUID = 1L;

	public static final String OPERATOR_IDENTIFIER = "/";

	/**
	 * Creates a new {@link Division} term, brackets are not automatically added
	 *
	 * @param operand1
	 * @param operand2
	 */
	public Division(final QueryExpression<NumericalType> operand1, final QueryExpression<NumericalType> operand2) {
		// Precedence -200 matches Multiplication and is below the -100 of Addition and
		// Subtraction. The constructor does not bracket its operands.
		super(operand1, operand2, OPERATOR_IDENTIFIER, -200);
	}
}
