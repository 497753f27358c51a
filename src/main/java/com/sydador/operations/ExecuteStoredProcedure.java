/*
 * Calls a named stored procedure on a data source through the native application server and
 * returns no result. The parameters are copied at construction. At invoke time the injected field
 * mapper turns them into a native field array, which is passed together with the parameter count.
 * NativeReturnCodeMapper turns the native return code into an exception or null, and a non-null
 * exception is logged and thrown. The server, user token and mapper are transient injected fields,
 * so they have to be set on the instance before voidInvoke runs.
 */
package com.sydador.operations;

import com.google.inject.Inject;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.exception.NativeReturnCodeMapper;
import com.sydador.jna.applsrv.libraries.ApplicationServer;
import com.sydador.jna.applsrv.m2j.natives.HFIELDDATAArray;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;
import com.sydador.jna.typemapping.database.DataBaseFieldMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExecuteStoredProcedure extends VoidOperation {
    
    private static final long serialVersionUID = 2169476943724441845L;
    private static final Logger LOGGER = Logger.getLogger(ExecuteStoredProcedure.class);

    private final String name;
    private final String dataSource;
    /**
     * Serialized with the operation; it is a copy, so the caller's list can change afterwards
     * without effect.
     */
    private final List<Serializable> parameters = new ArrayList<>();
    
    @Inject
    private transient ApplicationServer applicationServer;
    
    @Inject
    private transient UsrToken userToken;

    @Inject
    private transient DataBaseFieldMapper fieldMapper;
 
    public ExecuteStoredProcedure(final String name, final String dataSource, final List<Serializable> parameters) {
        this.name = name;
        this.dataSource = dataSource;
        this.parameters.addAll(parameters);
    }
    
    public ExecuteStoredProcedure(final String name, final String dataSource, final Serializable... parameters) {
        this.name = name;
        this.dataSource = dataSource;
        this.parameters.addAll(Arrays.asList(parameters));
    }
    
    @Override
    protected void voidInvoke() throws Exception {
        
        // Mapping happens only at invoke time, once the injected mapper is present.
        final HFIELDDATAArray nativeParameters = fieldMapper.createMappedArray(parameters);
        
        // The failure message, which includes this operation's toString, is built before the
        // outcome is known and is used only if the mapper returns an exception.
        final Exception exception = NativeReturnCodeMapper.fromReturnCode(applicationServer.ExecuteStoredProcedure(
                userToken,
                dataSource,
                name,
                nativeParameters,
                parameters.size()),
                ExceptionFormatter.format("ExecuteStoredProcedure failed",
                        "operation", this));
        
        // Null from the mapper is treated as success, and the method then returns normally.
        if(null != exception) {
            throw LOGGER.logThrow(exception);
        }
        
    }

    @Override
    public String toString() {
        return ToStringFormatter.format(
                getClass(),
                super.toString(),
                "name", name,
                "dataSource", dataSource,
                "parameters", parameters);
    }
    
}
