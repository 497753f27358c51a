package com.sydador.database.query.predicates;

import com.sydador.database.query.BinaryFunction;
import com.sydador.database.query.QueryExpression;

import java.util.Collection;

/**Implements the relation between an element and a collection if the element is <em>not</em> an element of the collection.
 * @param <ElementType> The type of the element to be checked.
 * @param <CollectionType> The type of the collection of elements to be checked against.
 */
public class NotMemberOf<ElementType, CollectionType extends Collection<ElementType>> extends BinaryFunction<ElementType, CollectionType, Boolean>
{
	private static final long serialVersionUID=1L;

	/**The constant to identify this operator in the query language.*/
	public final static String OPERATOR_IDENTIFIER="NOT MEMBER OF";

	public NotMemberOf(final QueryExpression<? extends ElementType> operand1, final QueryExpression<? extends CollectionType> operand2)
	{
		// This uses the single identifier "NOT MEMBER OF" at precedence 0 rather than wrapping
		// MemberOf in a Negation. The element goes first and the collection second.
		super(operand1, operand2, OPERATOR_IDENTIFIER, 0);
	}

}
