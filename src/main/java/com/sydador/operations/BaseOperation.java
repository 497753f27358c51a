/*
 * Stores the token given to beforeInvoke so that getClientToken can return it. The token is 0
 * until then.
 */
package com.sydador.operations;

import java.io.Serializable;

public abstract class BaseOperation<T extends Serializable> implements Operation<T> {
    
    private int clientToken;
    
    @Override
    public void beforeInvoke(final int token) {
        clientToken = token;
    }
    
    public int getClientToken() {
        return clientToken;
    }
    
}
