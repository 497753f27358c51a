package com.sydador.jna.applsrv.factories;

import com.sydador.jna.applsrv.m2.VarOut;
import com.sydador.jna.applsrv.m2j.Array;

/**
 * Stand-in for the native binding's factory of output parameters ({@code OutputParameterFactory}).
 */
public class OutputParameterFactory {

	/**
	 * @param elementType the type of the elements the callee hands back.
	 * @return an empty output parameter for an array of {@code elementType}.
	 */
	public <T> VarOut<Array<T>> createOutputArray(final Class<T> elementType) {
		return new VarOut<>();
	}
}
