/*
 * Checked exception for workflow errors raised over RMI; its three constructors only forward an
 * optional message and cause to SaRMIBaseException.
 */
package com.sydador.rmi.serverexception.wf;

import com.sydador.rmi.serverexception.SaRMIBaseException;

public class SaRMIWorkflowException extends SaRMIBaseException {

        private static final long serialVersionUID = 3737028892518752040L;

        public SaRMIWorkflowException() {
                super();
        }

        public SaRMIWorkflowException(String s) {
                super(s);
        }

        public SaRMIWorkflowException(String s, Throwable ex) {
                super(s, ex);
        }
}
