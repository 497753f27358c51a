package com.sydador.settings;

import com.sydador.intf.SaSystemSettingType;
import com.sydador.ngc.iform.xml.Form;

import java.io.Serializable;

/**
 * System-setting entry, stored under FormWrapper.class. Serializing it fails unless the held Form
 * is itself serializable or null.
 */
public class FormWrapper implements SaSystemSettingType, Serializable {

    /**
     * Linked to this serialized objects version.
     * (Compatibility with older versions.)
     */
    private static final long serialVersionUID = -4422964032757715954L;

    /**
     * Used for keeping a Form available. Being able to manage this via User Settings allows
     * for only loading certain Forms on demand.
     */
    private Form theForm;

    /**
     * Initializes the FormWrapper with the form it is wrapping.
     * @param form Form to be wrapped
     */
    public FormWrapper(final Form form) {
        theForm = form;
    }

    /**
     * Returns the wrapped Form.
     */
    public final Form getForm() {
        return theForm;
    }
}
