/**
 * Places this package's XML elements, local ones included, in one shared namespace.
 */
@XmlSchema(namespace = "http://www.sydador.com/NGXMLSchema", elementFormDefault = XmlNsForm.QUALIFIED)
package com.sydador.ngc.iform.xml;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
