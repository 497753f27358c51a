/*
 * Runs a list of operations one after another as one operation and collects their results in the
 * same order. beforeInvoke passes the client token to the batch and then to each entry. invoke
 * injects members into each entry through the boxed injector just before calling it. setResult
 * splits a returned list back onto the entries by position.
 */
package com.sydador.operations;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.sydador.common.lang.encapsulation.Box;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.logging.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplyBatch extends AbstractOperation<ArrayList<Serializable>> {

    private static final long serialVersionUID = -1177794231622106145L;
    private static final Logger LOGGER = Logger.getLogger(ApplyBatch.class);
    
    /**
     * Filled by copying the constructor argument, so later changes to the caller's list or array
     * do not change the batch.
     */
    private final ArrayList<Operation<? extends Serializable>> batch = new ArrayList<>();
    
    @Inject
    private Box<Injector> operationMembersInjector;
    
    public ApplyBatch(final List<Operation<? extends Serializable>> batch) {
        this.batch.addAll(batch);
    }

    public ApplyBatch(final Operation<? extends Serializable>... batch) {
        this.batch.addAll(Arrays.asList(batch));
    }
    
    @Override
    public void beforeInvoke(final int token) {
        super.beforeInvoke(token);
        for(final Operation<? extends Serializable> operation : batch) {
            operation.beforeInvoke(token);
        }
    }
    
    @Override
    public ArrayList<Serializable> invoke() throws Exception {
        
        final ArrayList<Serializable> ret = new ArrayList<>();
        
        for(final Operation<? extends Serializable> operation : batch) {
            // Each entry is injected right before its own call, so its injected fields are set
            // only when the batch itself runs.
            operationMembersInjector.get().injectMembers(operation);
            // If an entry throws, the exception propagates: later entries do not run and no
            // partial list is returned.
            ret.add(operation.invoke());
        }
        
        return ret;
    }
    
    @Override
    public void setResult(final Object result) {
        // We store single results directly in the batch entries. This handles the server-client-communication
        
        // Type checks
        if(!ArrayList.class.isAssignableFrom(result.getClass())) {
            throw LOGGER.logThrow(new IllegalStateException(ExceptionFormatter.format(
                    "result of ApplyBatch needs to be an ArrayList",
                    "result", result)));
        }
        
        final ArrayList<?> resultArray = (ArrayList<?>) result;
        // Results are matched to entries by index. For example, a three-entry batch needs exactly
        // three results, and result i goes to entry i.
        if(resultArray.size() != batch.size()) {
            throw LOGGER.logThrow(new IllegalStateException(ExceptionFormatter.format(
                    "wrong number of results for batch",
                    "result", result, "batch", batch)));
        }
        
        for(int i = 0; i < resultArray.size(); ++i) {
            batch.get(i).setResult(resultArray.get(i));
        }
    }
    
}
