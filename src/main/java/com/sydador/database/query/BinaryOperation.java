/*
 * Binary node whose two operands and result share one expression type, such as two numbers
 * combining into a number.
 */
package com.sydador.database.query;

public abstract class BinaryOperation<ExpressionType> extends InternalBinaryFunction<ExpressionType, ExpressionType> {

  protected BinaryOperation(final QueryExpression<? extends ExpressionType> operand1, final QueryExpression<? extends ExpressionType> operand2, final String operatorIdentifier, final int precedence) {
    super(operand1, operand2, operatorIdentifier, precedence);
  }

}
