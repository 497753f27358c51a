/*
 * Static factory methods that build query expression trees out of predicates, arithmetic terms,
 * field references, literals and parameters. Most methods just construct the matching node, but
 * add, and, or, divide, times and subtract all route through newLeftAssociativeOperation. That
 * method folds any number of operands into a left-nested tree through a small Factory callback, so
 * and(a, b, c) yields a Conjunction whose left operand is the Conjunction of a and b. The class
 * holds no state besides its logger.
 */
package com.sydador.database;

import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.database.query.QueryExpression;
import com.sydador.database.query.predicates.BooleanLiteral;
import com.sydador.database.query.predicates.Contains;
import com.sydador.database.query.predicates.Equality;
import com.sydador.database.query.predicates.ExpressionMatches;
import com.sydador.database.query.predicates.FieldEquality;
import com.sydador.database.query.predicates.LessThan;
import com.sydador.database.query.predicates.NotContained;
import com.sydador.database.query.predicates.StringFieldStartsWith;
import com.sydador.database.query.predicates.meta.Conjunction;
import com.sydador.database.query.predicates.meta.Disjunction;
import com.sydador.database.query.predicates.meta.Negation;
import com.sydador.database.query.terms.Addition;
import com.sydador.database.query.terms.Division;
import com.sydador.database.query.terms.FieldReference;
import com.sydador.database.query.terms.FilterParameter;
import com.sydador.database.query.terms.Multiplication;
import com.sydador.database.query.terms.QueryParameter;
import com.sydador.database.query.terms.Subtraction;

import java.util.Collection;

public final class Conditions {

  private Conditions() {
    // prevent instantiation
  }

  /**
   * Used only to log the IllegalArgumentException that newLeftAssociativeOperation raises on bad
   * arguments, before the exception is thrown.
   */
  private static final Logger LOGGER = Logger.getLogger(Conditions.class);

  /**
   * Builds a left-nested Addition chain, so add(a, b, c) gives Addition(Addition(a, b), c). At
   * least one addend must follow addend1, otherwise an IllegalArgumentException is thrown.
   */
  public static <NumericalType extends Number> Addition<NumericalType> add(final QueryExpression<NumericalType> addend1, @SuppressWarnings("unchecked") final QueryExpression<NumericalType>... addends) {
    // Each build call wraps exactly two operands; the fold supplies the earlier result as the left
    // one.
    final Factory<QueryExpression<NumericalType>, Addition<NumericalType>> factory = new Factory<QueryExpression<NumericalType>, Addition<NumericalType>>() {
      @Override
      public Addition<NumericalType> build(final QueryExpression<NumericalType> operand1, final QueryExpression<NumericalType> operand2) {
        return new Addition<NumericalType>(operand1, operand2);
      }
    };
    return Conditions.newLeftAssociativeOperation(factory, addend1, addends);
  }

  public static BooleanLiteral bool(final boolean value) {
    return new BooleanLiteral(value);
  }

  /**
   * Chains predicates with Conjunction in left-nested order; a lone predicate with no further ones
   * is rejected rather than returned unchanged.
   */
  public static Conjunction and(final QueryExpression<Boolean> predicate1, @SuppressWarnings("unchecked") final QueryExpression<Boolean>... predicates) {
    final Factory<QueryExpression<Boolean>, Conjunction> factory = new Factory<QueryExpression<Boolean>, Conjunction>() {
      @Override
      public Conjunction build(final QueryExpression<Boolean> operand1, final QueryExpression<Boolean> operand2) {
        return new Conjunction(operand1, operand2);
      }
    };
    return Conditions.newLeftAssociativeOperation(factory, predicate1, predicates);
  }

  /**
   * The node receives the element first and the collection second, the reverse of this method's
   * parameter order.
   */
  public static <ElementType, CollectionType extends Collection<ElementType>> Contains contains(final QueryExpression<CollectionType> set, final QueryExpression<ElementType> element) {
    return new Contains<ElementType, CollectionType>(element, set);
  }

  /**
   * Same folding as and, using Disjunction: or(a, b, c) nests as Disjunction(Disjunction(a, b),
   * c).
   */
  public static Disjunction or(final QueryExpression<Boolean> predicate1, @SuppressWarnings("unchecked") final QueryExpression<Boolean>... predicates) {
    final Factory<QueryExpression<Boolean>, Disjunction> factory = new Factory<QueryExpression<Boolean>, Disjunction>() {
      @Override
      public Disjunction build(final QueryExpression<Boolean> operand1, final QueryExpression<Boolean> operand2) {
        return new Disjunction(operand1, operand2);
      }
    };
    return Conditions.newLeftAssociativeOperation(factory, predicate1, predicates);
  }

  /**
   * Order matters here: divide(a, b, c) nests as Division(Division(a, b), c), that is (a / b) / c,
   * not a / (b / c).
   */
  public static <NumericalType extends Number> Division<NumericalType> divide(final QueryExpression<NumericalType> expression1, @SuppressWarnings("unchecked") final QueryExpression<NumericalType>... expressions) {
    return Conditions.newLeftAssociativeOperation(new Factory<QueryExpression<NumericalType>, Division<NumericalType>>() {
      @Override
      public Division<NumericalType> build(final QueryExpression<NumericalType> operand1, final QueryExpression<NumericalType> operand2) {
        return new Division<NumericalType>(operand1, operand2);
      }
    }, expression1, expressions);
  }

  /**
   * Compares two arbitrary expressions; the overload taking a String field name and a plain value
   * is picked whenever the first argument is a String.
   */
  public static <Type> Equality equals(final QueryExpression<Type> expression1, final QueryExpression<Type> expression2) {
    return new Equality<Type>(expression1, expression2);
  }

  public static ExpressionMatches matches(final QueryExpression<String> expression, final String filter) {
    return new ExpressionMatches(expression, filter);
  }

  /**
   * The value goes to FieldEquality as it is, without being wrapped by parameter() first.
   */
  public static <T> Equality<T> equals(final String fieldName, final T value) {
    return new FieldEquality<T>(fieldName, value);
  }

  /**
   * The class argument only binds Type at the call site; the reference itself is built from the
   * name alone.
   */
  public static <Type> FieldReference<Type> field(final String name, final Class<Type> clazz) {
    return new FieldReference<Type>(name);
  }

  public static FilterParameter filter(final String filterString) {
    return new FilterParameter(filterString);
  }

  public static <ComparableType extends Comparable<?>> LessThan lessThan(final QueryExpression<ComparableType> expression1, final QueryExpression<ComparableType> expression2) {
    return new LessThan<ComparableType>(expression1, expression2);
  }

  /**
   * Left-nested like add: times(a, b, c) gives Multiplication(Multiplication(a, b), c); one
   * operand alone is rejected.
   */
  public static <NumericalType extends Number> Multiplication<NumericalType> times(final QueryExpression<NumericalType> expression1, @SuppressWarnings("unchecked") final QueryExpression<NumericalType>... expressions) {
    return Conditions.newLeftAssociativeOperation(new Factory<QueryExpression<NumericalType>, Multiplication<NumericalType>>() {
      @Override
      public Multiplication<NumericalType> build(final QueryExpression<NumericalType> operand1, final QueryExpression<NumericalType> operand2) {
        return new Multiplication<NumericalType>(operand1, operand2);
      }
    }, expression1, expressions);
  }

  public static Negation not(final QueryExpression<Boolean> predicate) {
    return new Negation(predicate);
  }

  public static <Type> QueryParameter<Type> parameter(final Type parameterValue) {
    return new QueryParameter<Type>(parameterValue);
  }

  public static StringFieldStartsWith startsWith(final String fieldName, final String parameterValue) {
    return new StringFieldStartsWith(fieldName, parameterValue);
  }

  /**
   * subtract(a, b, c) yields Subtraction(Subtraction(a, b), c), that is (a - b) - c; at least two
   * operands are required.
   */
  public static <NumericalType extends Number> Subtraction<NumericalType> subtract(final QueryExpression<NumericalType> expression1, @SuppressWarnings("unchecked") final QueryExpression<NumericalType>... expressions) {
    return Conditions.newLeftAssociativeOperation(new Factory<QueryExpression<NumericalType>, Subtraction<NumericalType>>() {
      @Override
      public Subtraction<NumericalType> build(final QueryExpression<NumericalType> operand1, final QueryExpression<NumericalType> operand2) {
        return new Subtraction<NumericalType>(operand1, operand2);
      }
    }, expression1, expressions);
  }

  /**
   * As with contains, the element is passed to the node before the collection.
   */
  public static <ElementType, CollectionType extends Collection<ElementType>> NotContained<ElementType, CollectionType> notContained(final QueryExpression<CollectionType> set, final QueryExpression<ElementType> element) {
    return new NotContained<ElementType, CollectionType>(element, set);
  }

  /**
   * Folds the operands from left to right: the first build combines operand1 with operands[0], and
   * each later build takes the previous result as its left operand. With three entries in operands
   * that is three build calls, giving build(build(build(operand1, x0), x1), x2). A null factory,
   * null operand1, null array or empty array each raise a logged IllegalArgumentException.
   */
  private static <OperandType, ResultType extends OperandType> ResultType newLeftAssociativeOperation(final Factory<OperandType, ResultType> factory, final OperandType operand1, final OperandType... operands) {
    if (factory == null) {
      throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("factory is null")));
    }
    if (operand1 == null) {
      throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("operand1 is null")));
    }
    if (operands == null) {
      throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("operands is null")));
    }
    // An empty varargs array is refused, so every result combines at least two operands.
    if (operands.length < 1) {
      throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("operands needs to contain at least one element")));
    }
    ResultType result = factory.build(operand1, operands[0]);
    for (int index = 1; index < operands.length; index++) {
      result = factory.build(result, operands[index]);
    }
    return result;
  }

  /**
   * ResultType must extend Type so that a built result can be fed back in as the left operand of
   * the next build call.
   */
  private interface Factory<Type, ResultType extends Type> {

    ResultType build(final Type operand1, final Type operand2);

  }

}
