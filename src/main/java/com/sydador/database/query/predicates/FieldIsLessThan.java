package com.sydador.database.query.predicates;

import com.sydador.database.query.terms.FieldReference;
import com.sydador.database.query.terms.QueryParameter;

/**Implements a check whether a field's value is less than a certain value.
 * @param <ParameterType> The type of the parameters used for the comparison of the field's values.
 */
public class FieldIsLessThan<ParameterType extends Comparable<?>> extends LessThan<ParameterType>
{
	private static final long serialVersionUID=2L;

	/**Creates a predicate that checks whether a field's value is less than a certain value.
	 * @param fieldName The name of the field.
	 * @param parameterValue The parameter value the field's value must be less than.
	 */
	public FieldIsLessThan(final String fieldName, final ParameterType parameterValue)
	{
		// The field is operand1 and the value operand2, so the test reads field < value. Passing
		// them the other way round would check value < field.
		super(new FieldReference<ParameterType>(fieldName), new QueryParameter<ParameterType>(parameterValue));
	}

}
