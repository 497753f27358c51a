package com.sydador.database.query.terms;

import com.sydador.database.QueryTextGenerator;
import com.sydador.database.query.QueryExpression;

import java.util.Map;

/**
 * Serves similiar to {@link FieldReference} but for parameters of statements. Every QueryParameter gets a unique
 * parameter name, which is written into the query string in place of the value; the value itself is passed on in the
 * map of query parameters under that name.
 *
 * @param <Type> of the parameter value
 */
public class QueryParameter<Type> implements QueryExpression<Type> {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * This is not final and stays null until queryStringSizeGuess assigns it. Both asQueryLanguage
	 * and appendQueryParameters read it, so the size guess must run first.
	 */
	private String parameterName;

	/**
	 * The value of this parameter in the end
	 */
	protected final Type parameterValue;

	/**
	 * Creates a QueryParameter with the given value, the parameter name does not need to be set, it is assigned
	 * implicitly by the {@link QueryTextGenerator} in {@link #queryStringSizeGuess(QueryTextGenerator)}
	 *
	 * @param parameterValue
	 */
	public QueryParameter(final Type parameterValue) {
		this.parameterValue = parameterValue;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sydador.database.query.QueryExpression#asQueryLanguage(com.sydador.database.QueryTextGenerator,
	 * java.lang.StringBuilder)
	 */
	@Override
	public void asQueryLanguage(final QueryTextGenerator queryTextGenerator, final StringBuilder queryStringBuffer) {
		queryTextGenerator.appendParameterName(parameterName, queryStringBuffer);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sydador.database.query.QueryExpression#appendQueryParameters(com.sydador.database.QueryTextGenerator
	 * , java.util.Map)
	 */
	@Override
	public void appendQueryParameters(final QueryTextGenerator queryTextGenerator, final Map<String, Object> queryParameters) {
		// The value is stored unchanged. Subclasses such as FilterParameter override this to put a
		// transformed value under the same name.
		queryParameters.put(this.parameterName, parameterValue);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.database.query.QueryExpression#queryStringSizeGuess(com.sydador.database.QueryTextGenerator
	 * )
	 */
	@Override
	public int queryStringSizeGuess(final QueryTextGenerator queryTextGenerator) {
		// Every call draws a new identifier, so a second size guess renames the parameter. The
		// query text and the parameter map must therefore come from the same pass.
		parameterName = queryTextGenerator.uniqueIdentifier("parameter");
		return queryTextGenerator.parameterNameSizeGuess(parameterName);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sydador.database.query.QueryExpression#precedence()
	 */
	@Override
	public int precedence() {
		// This matches FieldReference: a parameter is a single operand and ranks below every
		// operator value.
		return Integer.MIN_VALUE;
	}

	public String getParameterName() {
		return parameterName;
	}
}
