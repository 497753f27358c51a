/*
 * Base for operations without a result. invoke runs voidInvoke and returns null, and getResult is
 * always null. setResult accepts only null; any other value is logged and rejected with an
 * IllegalStateException.
 */
package com.sydador.operations;

import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.logging.Logger;

public abstract class VoidOperation extends BaseOperation<Void> {
    
    private static final Logger LOGGER = Logger.getLogger(VoidOperation.class);
    
    protected abstract void voidInvoke() throws Exception;

    @Override
    public Void invoke() throws Exception {
        voidInvoke();
        return null;
    }
    
    @Override
    public void setResult(final Object result) {
        if(null != result) {
            throw LOGGER.logThrow(new IllegalStateException(ExceptionFormatter.format(
                    "VoidOperations need to return null.",
                    "result", result)));
        }
    }
    
    @Override
    public Void getResult() {
        return null;
    }

}
