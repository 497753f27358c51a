/*
 * Serializable result type with only a private constructor, used for operations that return
 * nothing.
 */
package com.sydador.operations;

import java.io.Serializable;

public final class Void implements Serializable {
    
    private static final long serialVersionUID = 3358377185619497575L;
    
    private Void() {

    }
    
}
