/*
 * Base for query nodes that join two operand expressions with an operator text and a precedence.
 * Rendering is delegated to the QueryTextGenerator. appendBinaryOperation receives two callbacks
 * that write each operand through appendOperand with this node's precedence, which lets the
 * generator decide on parentheses. Parameter collection and size guessing recurse into both
 * operands, left first.
 */
package com.sydador.database.query;

import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.database.QueryTextGenerator;

import java.util.Map;

public abstract class BinaryFunction<Operand1ExpressionType, Operand2ExpressionType, ResultExpressionType> implements QueryExpression<ResultExpressionType> {

  private static final long serialVersionUID = 2L;

  private static final Logger LOGGER = Logger.getLogger(BinaryFunction.class);

  private final QueryExpression<? extends Operand1ExpressionType> operand1;
  private final QueryExpression<? extends Operand2ExpressionType> operand2;
  private final String operatorIdentifier;
  private final int precedence;

  /**
   * Rejects null operands and a null operator text with IllegalArgumentException; precedence is
   * stored unchecked, although appendOperand needs it non-negative.
   */
  protected BinaryFunction(final QueryExpression<? extends Operand1ExpressionType> operand1, final QueryExpression<? extends Operand2ExpressionType> operand2, final String operatorIdentifier, final int precedence) {
    if (operand1 == null) {
      throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("operand1 is null")));
    }
    if (operand2 == null) {
      throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("operand2 is null")));
    }
    if (operatorIdentifier == null) {
      throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("operatorIdentifier is null")));
    }
    this.operand1 = operand1;
    this.operand2 = operand2;
    this.operatorIdentifier = operatorIdentifier;
    this.precedence = precedence;
  }

  @Override
  public void asQueryLanguage(final QueryTextGenerator queryTextGenerator, final StringBuilder stringBuilder) {
    // The callbacks run whenever the generator calls them, so the generator controls what goes
    // before, between and after the operands.
    queryTextGenerator.appendBinaryOperation(this.operatorIdentifier, this.precedence(), new QueryTextGenerator.StringBuilderAppender() {
      @Override
      public void append(final StringBuilder stringBuilder) {
        // Passing this node's precedence rather than the operand's lets appendOperand compare the
        // two and add parentheses when the operand binds more loosely.
        queryTextGenerator.appendOperand(BinaryFunction.this.operand1, BinaryFunction.this.precedence(), stringBuilder);
      }
    }, new QueryTextGenerator.StringBuilderAppender() {
      @Override
      public void append(final StringBuilder stringBuilder) {
        queryTextGenerator.appendOperand(BinaryFunction.this.operand2, BinaryFunction.this.precedence(), stringBuilder);
      }
    }, stringBuilder);
  }

  @Override
  public void appendQueryParameters(final QueryTextGenerator queryTextGenerator, final Map<String, Object> parameterValues) {
    // Both operands add their own entries to the same shared map; the operator itself contributes
    // nothing.
    this.operand1.appendQueryParameters(queryTextGenerator, parameterValues);
    this.operand2.appendQueryParameters(queryTextGenerator, parameterValues);
  }

  @Override
  public int queryStringSizeGuess(final QueryTextGenerator queryTextGenerator) {
    // The generator combines both operand guesses with the operator text; the total only serves as
    // a StringBuilder capacity hint.
    return queryTextGenerator.binaryOperationSizeGuess(this.operatorIdentifier, this.operand1.queryStringSizeGuess(queryTextGenerator), this.operand2.queryStringSizeGuess(queryTextGenerator));
  }

  @Override
  public int precedence() {
    return this.precedence;
  }

  @Override
  public String toString() {
    return ToStringFormatter.format(this.getClass(), null, "operand1", this.operand1, "operand2", this.operand2, "operatorIdentifier", this.operatorIdentifier, "precedence", this.precedence);
  }

}
