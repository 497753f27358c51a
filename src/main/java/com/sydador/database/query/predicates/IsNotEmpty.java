package com.sydador.database.query.predicates;

import com.sydador.database.query.QueryExpression;
import com.sydador.database.query.UnaryOperator;

import java.util.Collection;

/**Implements a check whether a collection is not empty.
 * @param <ElementType> The type of the elements in the collection.
 * @param <CollectionType> The type of the collection to be checked.
 */
public class IsNotEmpty<ElementType, CollectionType extends Collection<ElementType>> extends UnaryOperator<CollectionType, Boolean>
{
	private static final long serialVersionUID=1L;

	/**The constant to identify this operator in the query language.*/
	public final static String OPERATOR_IDENTIFIER="IS NOT EMPTY";
	
	public IsNotEmpty(final QueryExpression<? extends CollectionType> operand)
	{
		// This passes "IS NOT EMPTY" as a single identifier at precedence 0. It does not wrap
		// IsEmpty in a Negation at precedence 100.
		super(OPERATOR_IDENTIFIER, 0, operand);
	}

}
