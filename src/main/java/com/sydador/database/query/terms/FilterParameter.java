package com.sydador.database.query.terms;

import com.sydador.database.QueryTextGenerator;

import java.util.Map;

/**
 * A filter paramter is defined analog to Parameters used in SQL. The filter pattern in its original form has to be
 * given as the string parameter, but will be translated to the Sydador pattern implicitly. Only the translated pattern
 * will be given to the Sydador Database.
 *
 * @see QueryParameter
 */
public class FilterParameter extends QueryParameter<String> {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * Creates a FilterParameter with the given String which is expected to match the SQL filter pattern
	 *
	 * @param filter
	 */
	public FilterParameter(final String filter) {
		// The raw filter is kept as the value, and translation happens only when the parameters
		// are collected.
		super(filter);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sydador.database.query.terms.QueryParameter#appendQueryParameters(com.sydador.database.QueryTextGenerator
	 * , java.util.Map)
	 */
	@Override
	public void appendQueryParameters(final QueryTextGenerator queryTextGenerator, final Map<String, Object> queryParameters) {
		// The map gets the translated pattern, not the raw filter. The key is the name assigned in
		// queryStringSizeGuess, which is null if that call has not run yet.
		queryParameters.put(getParameterName(), queryTextGenerator.translateSydadorPattern(parameterValue));
	}
}
