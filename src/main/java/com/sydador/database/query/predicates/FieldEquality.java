package com.sydador.database.query.predicates;

import com.sydador.database.query.terms.FieldReference;
import com.sydador.database.query.terms.QueryParameter;

/**Implements a check whether a field contains a certain value.
 *@param <Type> The type of the value of the field.
 */
public class FieldEquality<Type> extends Equality<Type>
{
	private static final long serialVersionUID=2L;

	/**Creates a predicate that checks whether a field contains a certain value.
	 * @param fieldName The name of the field.
	 * @param fieldValue The value expected to be contained in the field.
	 */
	public FieldEquality(final String fieldName, final Type fieldValue)
	{
		// The value is wrapped as a QueryParameter term, not a literal. The field reference and
		// the parameter share Type, as Equality requires.
		super(new FieldReference<Type>(fieldName), new QueryParameter<Type>(fieldValue));
	}

}
