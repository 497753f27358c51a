package com.sydador.common.lang.conversion.array.factory;

/**
 * Makes arrays of one element type, which generic code cannot do with {@code new}.
 *
 * @param <Type> the element type.
 */
public interface ArrayFactory<Type> {

	/**
	 * @param length the array length.
	 * @return a new array of that length, all elements {@code null}.
	 */
	Type[] create(int length);
}
