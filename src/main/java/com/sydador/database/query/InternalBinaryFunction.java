/*
 * Binary node whose two operands share one expression type while its result type may differ, such
 * as comparing two values to yield a boolean.
 */
package com.sydador.database.query;

public abstract class InternalBinaryFunction<OperandExpressionType, ResultExpressionType> extends BinaryFunction<OperandExpressionType, OperandExpressionType, ResultExpressionType> {

  protected InternalBinaryFunction(QueryExpression<? extends OperandExpressionType> operand1, QueryExpression<? extends OperandExpressionType> operand2, String operatorIdentifier, int precedence) {
    super(operand1, operand2, operatorIdentifier, precedence);
  }

}
