package com.sydador.operations.inject;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * In order to distinguish between the token injected for RMI
 * and RPC calls, an appropriate {@link BindingAnnotation}
 * is required.
 * 
 * This is the actual annotation that is used.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@BindingAnnotation
public @interface RmiToken {

}
