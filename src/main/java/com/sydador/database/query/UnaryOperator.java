/*
 * Base for query nodes that apply an operator text to a single operand expression. Rendering hands
 * the generator a callback that writes the operand directly with asQueryLanguage. Unlike binary
 * nodes, no precedence is passed down, so any parentheses are left to appendUnaryOperation.
 * Parameter collection and size guessing simply recurse into the operand.
 */
package com.sydador.database.query;

import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.database.QueryTextGenerator;

import java.util.Map;

public abstract class UnaryOperator<OperandExpressionType, ResultExpressionType> implements QueryExpression<ResultExpressionType> {

  private static final long serialVersionUID = 2L;

  private static final Logger LOGGER = Logger.getLogger(UnaryOperator.class);

  private final String operatorIdentifier;
  private final int precedence;
  private final QueryExpression<? extends OperandExpressionType> operand;

  /**
   * The operand comes last here, unlike in BinaryFunction. A null operator text or operand raises
   * IllegalArgumentException, while precedence is stored unchecked.
   */
  protected UnaryOperator(final String operatorIdentifier, final int precedence, final QueryExpression<? extends OperandExpressionType> expression) {
    if (operatorIdentifier == null) {
      throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("operatorIdentifier is null")));
    }
    if (expression == null) {
      throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("operand is null")));
    }
    this.operatorIdentifier = operatorIdentifier;
    this.precedence = precedence;
    this.operand = expression;
  }

  @Override
  public void asQueryLanguage(final QueryTextGenerator queryTextGenerator, final StringBuilder stringBuilder) {
    queryTextGenerator.appendUnaryOperation(this.operatorIdentifier, new QueryTextGenerator.StringBuilderAppender() {
      @Override
      public void append(final StringBuilder stringBuilder) {
        // Writes the operand without going through appendOperand, so this node's precedence plays
        // no part in the operand's text.
        UnaryOperator.this.operand.asQueryLanguage(queryTextGenerator, stringBuilder);
      }
    }, stringBuilder);
  }

  @Override
  public void appendQueryParameters(final QueryTextGenerator queryTextGenerator, final Map<String, Object> parameterValues) {
    this.operand.appendQueryParameters(queryTextGenerator, parameterValues);
  }

  @Override
  public int queryStringSizeGuess(final QueryTextGenerator queryTextGenerator) {
    return queryTextGenerator.unaryOperationSizeGuess(this.operatorIdentifier, this.operand.queryStringSizeGuess(queryTextGenerator));
  }

  @Override
  public int precedence() {
    return this.precedence;
  }

  @Override
  public String toString() {
    // Only the operand appears; the operator text and precedence are left out of the string.
    return ToStringFormatter.format(this.getClass(), null, "operand", this.operand);
  }

}
