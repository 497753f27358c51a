package com.sydador.database.query.terms;

import com.sydador.database.QueryTextGenerator;
import com.sydador.database.query.QueryExpression;

import java.util.Map;

/**
 * FieldReference references a field of a query by its complete field name.
 *
 * @param <ExpressionType>
 */
public class FieldReference<ExpressionType> implements QueryExpression<ExpressionType> {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * This is the complete field name as given. It is not checked for null or emptiness here.
	 */
	private final String fieldName;

	/**
	 * Creates a new FieldReference with the given complete field name
	 *
	 * @param fieldName
	 */
	public FieldReference(final String fieldName) {
		this.fieldName = fieldName;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sydador.database.query.QueryExpression#asQueryLanguage(com.sydador.database.QueryTextGenerator,
	 * java.lang.StringBuilder)
	 */
	@Override
	public void asQueryLanguage(final QueryTextGenerator queryTextGenerator, final StringBuilder queryStringBuffer) {
		// The generator decides how the name is written into the query text, so this class never
		// formats the name itself.
		queryTextGenerator.appendFieldName(fieldName, queryStringBuffer);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sydador.database.query.QueryExpression#appendQueryParameters(com.sydador.database.QueryTextGenerator
	 * , java.util.Map)
	 */
	@Override
	public void appendQueryParameters(final QueryTextGenerator queryTextGenerator, final Map<String, Object> queryParameters) {
		// nothing to do for a field reference
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sydador.database.query.QueryExpression#queryStringSizeGuess(com.sydador.database.QueryTextGenerator
	 * )
	 */
	@Override
	public int queryStringSizeGuess(final QueryTextGenerator queryTextGenerator) {
		// The guess comes from the generator because the written form of the name may be longer
		// than the raw field name.
		return queryTextGenerator.fieldNameSizeGuess(fieldName);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.database.query.QueryExpression#precedence()
	 */
	@Override
	public int precedence() {
		// Integer.MIN_VALUE, the same value QueryParameter uses, ranks a field reference below
		// every operator value (-100, -200).
		return Integer.MIN_VALUE;
	}

}
