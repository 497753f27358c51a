package com.sydador.database.query.predicates;

import com.sydador.database.query.BinaryFunction;
import com.sydador.database.query.QueryExpression;

import java.util.Collection;

/**Implements a check whether an element is contained in a collection.
 * @param <ElementType> The type of the element to be checked.
 * @param <CollectionType> The type of the collection of elements to be checked against.
 */
public class Contains<ElementType, CollectionType extends Collection<ElementType>> extends BinaryFunction<ElementType, CollectionType, Boolean>
{
	private static final long serialVersionUID=1L;

	/**The constant to identify this operator in the query language.*/
	public final static String OPERATOR_IDENTIFIER="IN";

	/**
	 * The element goes first and the collection second. The separate type parameters make a
	 * swapped call fail to compile.
	 */
	public Contains(final QueryExpression<? extends ElementType> operand1, final QueryExpression<? extends CollectionType> operand2)
	{
		super(operand1, operand2, OPERATOR_IDENTIFIER, 0);
	}

}
