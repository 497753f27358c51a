/*
 * Base for operations that keep their result in a field: setResult casts and stores whatever it is
 * given, getResult returns it, and toString shows it.
 */
package com.sydador.operations;

import com.sydador.common.lang.format.ToStringFormatter;

import java.io.Serializable;

public abstract class AbstractOperation<T extends Serializable> extends BaseOperation<T> {

    private static final long serialVersionUID = 107031042956984373L;

    private T result = null;

    @Override
    public void setResult(final Object result) {
        this.result = (T) result;
    }

    @Override
    public T getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return ToStringFormatter.format(this.getClass(), null, "result", this.result);
    }

}
