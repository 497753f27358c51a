/*
 * Declares create, update and delete operations on the entries of a lookup named by a string, with
 * each entry's fields passed as a map from field name to value.
 */
package com.sydador.lookup;

import com.sydador.rmi.serverexception.MandatoryConstraintViolation;
import com.sydador.rmi.serverexception.SaRMIAuthenticationException;
import com.sydador.rmi.serverexception.SaRMIDBException;
import com.sydador.rmi.serverexception.SaRMIDDCException;
import com.sydador.rmi.serverexception.SaRMISystemException;
import com.sydador.rmi.serverexception.SaRMIUniqueConstraintViolationException;
import com.sydador.rmi.serverexception.UnknownIdException;

import java.util.Map;

public interface LookupEntryService {
    /**
     * Adds an entry built from the field map and returns a string; besides authentication and
     * system errors, it can report unique, mandatory and database constraint failures.
     */
    String createLookupEntry(final String lookupName, final Map<String, Object> lookupData) throws SaRMIAuthenticationException,
            SaRMIDDCException, SaRMISystemException, SaRMIUniqueConstraintViolationException, SaRMIDBException,
            MandatoryConstraintViolation;

    /**
     * Targets one entry by its id string; it is the only one of the three operations that may
     * throw UnknownIdException.
     */
    void updateLookEntry(final String lookupName, final String id, Map<String, Object> lookupData) throws UnknownIdException,
            SaRMIAuthenticationException, SaRMISystemException, SaRMIUniqueConstraintViolationException, SaRMIDDCException,
            SaRMIDBException, MandatoryConstraintViolation;

    void deleteLookupEntry(final String lookupName, final String lookupEntryID) throws SaRMIAuthenticationException, SaRMIDDCException,
            SaRMISystemException;
}
