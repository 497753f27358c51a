/*
 * Wraps one operation so that it runs between startTransaction and finishTransaction on the server
 * command, using the injected RMI token. finishTransaction runs in a finally block. Its commit
 * flag is true only when the wrapped invoke returned normally, so any exception finishes the
 * transaction with false. Token, result and getResult calls are forwarded to the wrapped
 * operation.
 */
package com.sydador.operations;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.sydador.common.lang.encapsulation.Box;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;

import java.io.Serializable;

public class InTransaction<T extends Serializable> extends BaseOperation<T> {
    
    private static final long serialVersionUID = 4245422253262361413L;
    
    private final Operation<T> toInvoke;
    
    @Inject
    private Box<Injector> operationMembersInjector;
    
    @Inject
    @RmiToken
    private int rmiToken;
    
    @Inject
    private transient SaRMIServerCommand serverCommand;
    
    public InTransaction(final Operation<T> toInvoke) {
        this.toInvoke = toInvoke;
    }
    
    @Override
    public void beforeInvoke(final int token) {
        super.beforeInvoke(token);
        toInvoke.beforeInvoke(token);
    }
    
    @Override
    public T invoke() throws Exception {
        
        serverCommand.startTransaction(rmiToken);
        
        boolean commit = false;
        
        try {
            // Injection is inside the try, so a failure here also finishes the transaction without
            // commit.
            operationMembersInjector.get().injectMembers(toInvoke);
            final T result = toInvoke.invoke();
            commit = true;
            return result;
        } finally {
            serverCommand.finishTransaction(rmiToken, commit);
        }
        
    }
    
    @Override
    public void setResult(final Object result) {
        toInvoke.setResult(result);
    }
    
    @Override
    public T getResult() {
        return toInvoke.getResult();
    }
    
}
