package com.sydador.common.builder;

/**
 * This is the base interface for all builders to mark them as such showing that a builders contract is to build its
 * object ... using the build(..) method.
 * 
 * @param <T>
 *            Type of the object to build
 */
public interface Builder<T>
{
    /**
     * Sole method of the builder contract; returns the object of type T.
     */
    public T build();
}
