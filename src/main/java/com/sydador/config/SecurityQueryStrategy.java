package com.sydador.config;

/**
 * Strategies for executing searches with filters.
 *
 */
public enum SecurityQueryStrategy {
    
    /** execute searches with subselect clause */
    SUBSELECT,
    
    /** execute searches with left joins */
    JOIN,

    /** execute searches with where exists clause */
    EXISTS,

}
