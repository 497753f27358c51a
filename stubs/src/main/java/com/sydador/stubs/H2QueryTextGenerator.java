// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.database.QueryTextGenerator;
import com.sydador.database.query.QueryExpression;

import java.util.regex.Pattern;

/**
 * Stands in for the server's query text generator: renders {@link QueryExpression}s as H2 SQL with field names,
 * {@code :parameterN} named parameters, Sydador {@code *} patterns as {@code %} and the parentheses operator
 * precedence needs (a higher precedence number binds looser). One instance renders one query.
 */
public class H2QueryTextGenerator implements QueryTextGenerator {

	private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_]\\w*(\\.[A-Za-z_]\\w*)?");

	private int counter;

	/** Set while the right operand of a binary operation is appended: it needs parentheses on equal precedence. */
	private boolean rightOperand;

	@Override
	public String uniqueIdentifier(final String prefixIdentifier) {
		return prefixIdentifier + ++counter;
	}

	@Override
	public String createSelectQuery(final String collectionName, final String collectionVariable, final QueryExpression predicate) {
		final String variable = checkedName(collectionVariable);
		final StringBuilder target = new StringBuilder(predicate.queryStringSizeGuess(this) + 32);
		target.append("SELECT ").append(variable).append(".* FROM ").append(checkedName(collectionName)).append(' ').append(variable).append(" WHERE ");
		predicate.asQueryLanguage(this, target);
		return target.toString();
	}

	@Override
	public void appendOperand(final QueryExpression queryExpression, final int precedence, final StringBuilder target) {
		final boolean right = rightOperand;
		rightOperand = false;
		final int own = queryExpression.precedence();
		if (own > precedence || right && own == precedence) {
			target.append('(');
			queryExpression.asQueryLanguage(this, target);
			target.append(')');
		} else {
			queryExpression.asQueryLanguage(this, target);
		}
	}

	@Override
	public void appendBinaryOperation(final String identifier, final int precedence, final StringBuilderAppender leftOperandAppender, final StringBuilderAppender rightOperandAppender, final StringBuilder target) {
		leftOperandAppender.append(target);
		target.append(' ').append(identifier).append(' ');
		rightOperand = true;
		rightOperandAppender.append(target);
	}

	/** Prefix operators (NOT) precede their operand, {@code IS ...} tests follow it; the operand is parenthesized. */
	@Override
	public void appendUnaryOperation(final String identifier, final StringBuilderAppender unaryOperandAppender, final StringBuilder target) {
		final boolean postfix = identifier.startsWith("IS ");
		target.append(postfix ? "(" : identifier + " (");
		unaryOperandAppender.append(target);
		target.append(postfix ? ") " + identifier : ")");
	}

	@Override
	public int binaryOperationSizeGuess(final String identifier, final int leftOperandSizeGuess, final int rightOperandSizeGuess) {
		return leftOperandSizeGuess + identifier.length() + rightOperandSizeGuess + 6;
	}

	@Override
	public int unaryOperationSizeGuess(final String identifier, final int unaryOperandSizeGuess) {
		return identifier.length() + unaryOperandSizeGuess + 3;
	}

	@Override
	public void appendBooleanLiteral(final boolean value, final StringBuilder target) {
		target.append(value ? "TRUE" : "FALSE");
	}

	@Override
	public int booleanLiteralSizeGuess() {
		return 5;
	}

	/** Appends a column name ({@code NAME} or {@code alias.NAME}); anything else is refused (no SQL from names). */
	@Override
	public void appendFieldName(final String fieldName, final StringBuilder target) {
		target.append(checkedName(fieldName));
	}

	private static String checkedName(final String name) {
		if (name == null || !IDENTIFIER.matcher(name).matches()) {
			throw new IllegalArgumentException("not a field name: " + name);
		}
		return name;
	}

	@Override
	public void appendParameterName(final String parameterName, final StringBuilder target) {
		target.append(':').append(parameterName);
	}

	@Override
	public int fieldNameSizeGuess(final String fieldName) {
		return fieldName.length();
	}

	@Override
	public int parameterNameSizeGuess(final String parameterName) {
		return parameterName.length() + 1;
	}

	/** {@code *} matches any text; SQL's own wildcards and the escape character match themselves. */
	@Override
	public String translateSydadorPattern(final String sydadorPattern) {
		return sydadorPattern.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_").replace('*', '%');
	}

	@Override
	public void appendNumericalLiteral(final Number value, final StringBuilder target) {
		target.append(value);
	}

	@Override
	public int numericalLiteralSizeGuess() {
		return 12;
	}

	@Override
	public void appendStringLiteral(final String value, final StringBuilder target) {
		target.append('\'').append(value.replace("'", "''")).append('\'');
	}

	@Override
	public int stringLiteralSizeGuess(final String value) {
		return value.length() + 4;
	}
}
