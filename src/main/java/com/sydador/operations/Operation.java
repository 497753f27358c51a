/*
 * Serializable unit of work: beforeInvoke takes a token, invoke computes the result, and setResult
 * and getResult hold it.
 */
package com.sydador.operations;

import java.io.Serializable;

public interface Operation<T extends Serializable> extends Serializable {

    public T invoke() throws Exception;

    public void setResult(final Object result);

    public T getResult();

    public void beforeInvoke(final int clientToken);

}
