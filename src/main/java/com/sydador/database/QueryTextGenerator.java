package com.sydador.database;

import com.sydador.database.query.QueryExpression;

/**
 * Turns expression trees into query text for one target language. Each append method has a
 * matching size guess, which is used to presize builders.
 */
public interface QueryTextGenerator {

  /**
   * Letters only, which matches the preferred form for prefixes passed to uniqueIdentifier.
   */
  public static final String PREFIX_PARAMETER_IDENTIFIER = "parameter";

  /**
   * Provides a String that is unique within the context of the binding of where
   * the query will ultimately be used. A binding can provide prefixes to ensure
   * uniqueness across multiple usages of query bindings. This will typically be
   * used for variable names and similar situations.
   * 
   * @param prefixIdentifier
   *          the prefix used to identify the element to avoid clashes with
   *          others. The returned string is guaranteed to begin with this
   *          prefix. This parameter must not be null. Preferrably, prefix
   *          identifiers should only contain letters [A-Za-z].
   * @return a unique identifier with the given prefix as its beginning.
   */
  public String uniqueIdentifier(final String prefixIdentifier);

  public String createSelectQuery(final String collectionName, final String collectionVariable, final QueryExpression predicate);

  /**
   * Appends the text that constitutes the specified {@link QueryExpression} to
   * the given {@code StringBuilder}.
   * 
   * @param queryExpression
   *          the object that contains query text to append. Must not be null.
   * @param precedence
   *          the precendence of the query operation surrounding the actual
   *          element. Used for appending parentheses if needed (if the
   *          precedence of specified expression has a lower precedence). Must
   *          be non-negative for this to work.
   * @param target
   *          the {@code StringBuilder} to which query text is being appended.
   *          Never null.
   */
  public void appendOperand(final QueryExpression queryExpression, final int precedence, final StringBuilder target);

  /**
   * Appends a binary operator operation text to the given {@code StringBuilder}.
   * 
   * @param identifier
   *          the String text of the binary operator (e.g. "+" or "AND").
   * @param precedence
   *          the precedence of the operator. This is needed because callers to
   *          this method should guarantee a correct precedence. If operands
   *          need parentheses, this cannot be done by them since the parent
   *          precendence needs to be known to do this.
   * @param leftOperandAppender
   *          an implementation of {@link StringBuilderAppender} that is
   *          responsible for appending the left operand given the
   *          {@code StringBuilder} to append to. Must not be null.
   * @param rightOperandAppender
   *          an implementation of {@link StringBuilderAppender} that is
   *          responsible for appending the right operand given the
   *          {@code StringBuilder} to append to. Must not be null.
   * @param target
   *          the {@code StringBuilder} instance to append to. Must not be null.
   */
  public void appendBinaryOperation(final String identifier, final int precedence, final StringBuilderAppender leftOperandAppender, final StringBuilderAppender rightOperandAppender, final StringBuilder target);

  /**
   * Appends a unary operator operation text to the given {@code StringBuilder}.
   * 
   * @param identifier
   *          the String text of the unary operator (e.g. "NOT").
   * @param unaryOperandAppender
   *          an implementation of {@link StringBuilderAppender} that is
   *          responsible for appending the operand given the
   *          {@code StringBuilder} to append to. Must not be null.
   * @param target
   *          the {@code StringBuilder} instance to append to. Must not be null.
   */
  public void appendUnaryOperation(final String identifier, final StringBuilderAppender unaryOperandAppender, final StringBuilder target);

  /**
   * Returns a guess on the number of characters that the given binary operation
   * will need. The guess should neither be to low nor too high. A good idea is
   * to return a slightly bigger number than the most cases require to avoid
   * resizing.
   * 
   * @param identifier
   *          the identifier of the operation (e.g. "+" or "AND")
   * @param leftOperandSizeGuess
   *          the number of characters the left operand will need.
   * @param rightOperandSizeGuess
   *          thenumber of characters the right operand will need.
   * @return a guess on the number of characters the execution of this function
   *         will need.
   * @see QueryExpression#queryStringSizeGuess(QueryTextGenerator)
   */
  public int binaryOperationSizeGuess(String identifier, int leftOperandSizeGuess, int rightOperandSizeGuess);

  /**
   * Returns a guess on the number of characters that the given unary operation
   * will need. The guess should neither be to low nor too high. A good idea is
   * to return a slightly bigger number than the most cases require to avoid
   * resizing.
   * 
   * @param identifier
   *          the identifier of the unary operation (e.g. "NOT")
   * @param unaryOperandSizeGuess
   *          the number of characters the unary operand will produce
   * @return a guess on the number of characters the execution of this function
   *         will need.
   * @see QueryExpression#queryStringSizeGuess(QueryTextGenerator)
   */
  public int unaryOperationSizeGuess(String identifier, int unaryOperandSizeGuess);

  /**
   * Appends the representation of the given boolean literal to to the given
   * {@code StringBuilder}.
   * 
   * @param value
   *          the Boolean to produce the representation for.
   * @param target
   *          the {@code StringBuilder} instance to append to. Must not be null.
   */
  public void appendBooleanLiteral(final boolean value, final StringBuilder target);

  /**
   * Returns a guess on the number of characters that a boolean literal
   * representation will require. The guess should neither be to low nor too
   * high. A good idea is to return a slightly bigger number than the most cases
   * require to avoid resizing.
   * 
   * @return the guess on the number of characters
   * @see QueryExpression#queryStringSizeGuess(QueryTextGenerator)
   */
  public int booleanLiteralSizeGuess();

  public void appendFieldName(final String fieldName, final StringBuilder target);

  public void appendParameterName(final String parameterName, final StringBuilder target);

  /**
   * Each size guess should count the characters its matching append method writes for the same
   * name, so one allocation suffices.
   */
  public int fieldNameSizeGuess(final String fieldName);

  public int parameterNameSizeGuess(final String parameterName);

  /**
   * This method should translate a (Sydador) text pattern to the text pattern
   * used by the target system.
   * 
   * @param sydadorPattern
   *          the Sydador text pattern (must not be null).
   * @return a pattern that can be used by the target system.
   */
  public String translateSydadorPattern(final String sydadorPattern);

  /**
   * Appends the supplied number literal to the given {@code StringBuilder}.
   * 
   * @param value
   *          the number to add as a literal. Must not be null.
   * @param target
   *          the {@code StringBuilder} instance to append to. Must not be null.
   */
  public void appendNumericalLiteral(final Number value, final StringBuilder target);

  /**
   * Returns a guess on the number of characters that a number's string
   * representation will need. The guess should neither be to low nor too high.
   * A good idea is to return a slightly bigger number than the most cases
   * require to avoid resizing.
   * 
   * @return the guess on the number of characters
   * @see QueryExpression#queryStringSizeGuess(QueryTextGenerator)
   */
  public int numericalLiteralSizeGuess();

  /**
   * Writes value as a literal of the target language; any quoting or escaping is the
   * implementation's job.
   */
  public void appendStringLiteral(final String value, final StringBuilder target);

  /**
   * This guess receives the value itself, unlike the boolean and numerical guesses, so it can
   * scale with the string's length.
   */
  public int stringLiteralSizeGuess(final String value);

  /**
   * Callback that writes one operand. The generator decides when to call it, so it can place
   * operator text and parentheses around the operand without the operation knowing the syntax.
   */
  public interface StringBuilderAppender {

    /**
     * Writes into the target it is given rather than a captured builder; the implementations in
     * BinaryFunction and UnaryOperator do the same.
     */
    public void append(final StringBuilder target);

  }
}
