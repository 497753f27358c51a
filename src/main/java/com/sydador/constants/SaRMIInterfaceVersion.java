package com.sydador.constants;

/**
 * The RMI interface version of the client version of this jar file.
 *
 */
public final class SaRMIInterfaceVersion {
    /** The rmi interface version. */
    public static final String RMI_INTERFACE_VERSION = "1.4.8";

    /** Prevent people from instantiating this class. */
    private SaRMIInterfaceVersion() {

    }
}
