/*
 * Converts a MediumKinds constant into this package's MediumType enum, with one MediumType
 * constant for each MediumKinds case handled below.
 */
package com.sydador.rmi.storage;

import com.sydador.common.lang.exception.UnreachableCodeException;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.m2j.natives.MediumKinds;

public enum MediumType {

    NONE,
    READ_WRITE, WRITE_ONCE, READ_ONLY, WRITE_PROTECTED, RECORDABLE,
    VIRTUAL,
    TRANSLATION;

    private final static Logger LOGGER = Logger.getLogger(MediumType.class);

    public static MediumType fromNative(MediumKinds mediumKind) {
        if (mediumKind == null) {
            // A null argument is rejected before the switch, because switching on a null enum
            // would throw a NullPointerException instead.
            throw LOGGER.logThrow( new IllegalArgumentException(
                    ExceptionFormatter.format("mediumKind is null")));
        }

        switch (mediumKind) {
            case mkNone : return MediumType.NONE;
            case mkReadWrite : return MediumType.READ_WRITE;
            case mkWriteOnce : return MediumType.WRITE_ONCE;
            case mkReadOnly : return MediumType.READ_ONLY;
            case mkWriteProtected : return MediumType.WRITE_PROTECTED;
            case mkRecordable : return MediumType.RECORDABLE;
            case mkVirtual : return MediumType.VIRTUAL;
            case mkTranslation : return MediumType.TRANSLATION;
            // Reached only for a MediumKinds constant not listed above; the exception is passed
            // through LOGGER.logThrow and whatever that returns is thrown.
            default: throw LOGGER.logThrow( new UnreachableCodeException() );
        } // switch
    } // fromNative()

}
