/*
 * Serializable SaAcl record whose name and description can both be read and replaced.
 */
package com.sydador.intf;

import java.io.Serializable;

public interface SaAcl extends Serializable {

    public String getName();

    public void setName(String name);

    public String getDescription();

    public void setDescription(String description);
}
