package com.sydador.constants;

/**
 * The JCS interface version of the client version of this jar file.
 *
 */
public final class SaJCSInterfaceVersion {

    /** The jcs interface version. */
    public static final String JCS_INTERFACE_VERSION = "2.0.0";
    
    /** Prevent people from instantiating this class. */
    private SaJCSInterfaceVersion() {
    
    }
}
