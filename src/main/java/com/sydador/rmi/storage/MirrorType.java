/*
 * Maps each handled MirrorKind constant to a MirrorType: NoMirror to NONE, MirrorTask to TASK and
 * MirrorDirect to DIRECT.
 */
package com.sydador.rmi.storage;

import com.sydador.common.lang.exception.UnreachableCodeException;
import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.m2j.natives.MirrorKind;

public enum MirrorType {

    NONE,
    TASK, DIRECT;

    private final static Logger LOGGER = Logger.getLogger(MirrorType.class);

    public static MirrorType fromNative(MirrorKind mirror) {
        // Null is rejected with an IllegalArgumentException, since the switch below would
        // otherwise throw a NullPointerException.
        if (mirror == null) {
            throw LOGGER.logThrow( new IllegalArgumentException(
                    ExceptionFormatter.format("mirror is null")));
        }

        switch (mirror) {
            case NoMirror : return MirrorType.NONE;
            case MirrorTask : return MirrorType.TASK;
            case MirrorDirect : return MirrorType.DIRECT;
            // Only hit for a MirrorKind constant this switch does not list.
            default: throw LOGGER.logThrow( new UnreachableCodeException() );
        } // switch
    } // fromNative()

}
