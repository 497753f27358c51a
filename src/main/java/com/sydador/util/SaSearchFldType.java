package com.sydador.util;

/**
 * Search field type enumeration.
 */
public interface SaSearchFldType {

	/**
	 * The "type" of comparison.
	 */
	enum Type { EQ, NE, LT, GT, LE, GE, LIKE, ISNULL, ISNOTNULL, IN,
		/**
		 * Inserting constants before existing ones shifts the ordinals of later ones.
		 */
		EXISTS, BETWEEN, LEFT_PARENTHESIS, RIGHT_PARENTHESIS }

}
