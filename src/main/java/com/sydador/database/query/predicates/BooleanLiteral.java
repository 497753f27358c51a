package com.sydador.database.query.predicates;

import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.database.QueryTextGenerator;
import com.sydador.database.query.QueryExpression;

import java.util.Map;

/**A <code>Boolean</code> literal.
 */
public class BooleanLiteral implements QueryExpression<Boolean>
{
	private static final long serialVersionUID=2L;

	/**The value of the literal.*/
	private final boolean value;
	
	/**Creates a new Boolean literal. 
	 * @param value The value of the literal.
	 */
	public BooleanLiteral(final boolean value)
	{
		this.value=value;
	}

	/**
	 * The value is written into the query text through the generator, not bound as a parameter, so
	 * its spelling depends on the generator.
	 */
	@Override public void asQueryLanguage(final QueryTextGenerator queryTextGenerator, final StringBuilder stringBuilder)
	{
		queryTextGenerator.appendBooleanLiteral(value, stringBuilder);
	}

	@Override public void appendQueryParameters(final QueryTextGenerator queryTextGenerator, final Map<String, Object> parameters)
	{
		//a literal contributes no query parameters
	}
	
	@Override public int queryStringSizeGuess(final QueryTextGenerator queryTextGenerator)
	{
		// Delegated so the size estimate matches whatever spelling the generator uses for true and
		// false.
		return queryTextGenerator.booleanLiteralSizeGuess();
	}

	@Override public int precedence()
	{
		return 0;
	}

	@Override public String toString()
	{
		return ToStringFormatter.format(getClass(), null, "value", value);
	}

}
