package com.sydador.database.query.terms;

import com.sydador.database.query.BinaryOperation;
import com.sydador.database.query.QueryExpression;

/**
 * represents an subtraction operation between two terms, whose type extends {@link Number}
 *
 * @param <NumericalType> will be returned
 */
public class Subtraction<NumericalType extends Number> extends BinaryOperation<NumericalType> {
	
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	public static final String OPERATOR_IDENTIFIER = "-";

	/**
	 * Creates a new subtraction term with the given Operands
	 * @param operand1
	 * @param operand2
	 */
	public Subtraction(final QueryExpression<NumericalType> operand1, final QueryExpression<NumericalType> operand2) {
		// Precedence -100 is shared with Addition. Multiplication and Division use -200, and plain
		// operands use Integer.MIN_VALUE.
		super(operand1, operand2, OPERATOR_IDENTIFIER, -100);
	}
}
