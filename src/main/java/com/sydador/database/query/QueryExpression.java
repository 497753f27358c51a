package com.sydador.database.query;

import com.sydador.database.QueryTextGenerator;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable, so every value held in an expression tree, including parameter values, must be
 * serializable too for the tree to serialize.
 */
public interface QueryExpression<ExpressionType> extends Serializable {

  public void asQueryLanguage(final QueryTextGenerator queryTextGenerator, final StringBuilder stringBuilder);

  public void appendQueryParameters(final QueryTextGenerator queryTextGenerator, final Map<String, Object> parameterValues);

  /**
   * Used to presize the StringBuilder before asQueryLanguage; a low guess only costs a resize.
   */
  public int queryStringSizeGuess(final QueryTextGenerator queryTextGenerator);

  /**
   * Returns the priority this expression has according to the order of
   * operations rules of the query language. E.g. for a multiplication or
   * addition you would always return a different precedence where the
   * multiplication one needs to have a higher precedence so parentheses can be
   * applied (or omitted).
   * 
   * @return the precedence of this expression within a series of operations
   *         sharing the same expression boundaries. If defining the exact value
   *         depends on other expressions (e.g. a NOT followed by the
   *         appropriate parentheses), it is recommended to simply return any
   *         positive number.
   */
  public int precedence();

}
