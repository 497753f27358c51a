package com.sydador.settings;

import com.sydador.intf.SaUserSettingType;
import com.sydador.ngc.iform.xml.ResultType;

import java.io.Serializable;

/**
 * User-setting entry, stored under ResultTypeWrapper.class. As with the other wrappers,
 * serializing it needs the held ResultType to be serializable or null.
 */
public class ResultTypeWrapper implements SaUserSettingType, Serializable {
    /**
     * Linked to this serialized objects version.
     * (Compatibility with older versions.)
     */
    private static final long serialVersionUID = 2826446199863439754L;

    /**
     * Used for keeping a ResultType available. Being able to manage this via User Settings allows
     * for only loading certain ResultType Maps on demand.
     */
    private ResultType theResultType;

    /**
     * Initializes the ResultTypeWrapper with the ResutlType it is wrapping.
     * @param resultType ResultType to be wrapped
     */
    public ResultTypeWrapper(final ResultType resultType) {
        theResultType = resultType;
    }

    /**
     * Returns the wrapped ResultType.
     */
    public final ResultType getResultType() {
        return theResultType;
    }
}
