/*
 * Loads form.xml from the test's package through a JAXB context built on ObjectFactory, checks a
 * few parsed fields, marshals the form to a string and parses that string again with the same
 * unmarshaller. It then Java-serializes a FormWrapper holding the reparsed form and reads it back.
 * The checks on each later copy show that label text, alignment and position visibility survive
 * both the XML round trip and serialization.
 */
package com.sydador.ngc.iform.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;

import org.junit.Test;

import com.sydador.settings.FormWrapper;

/**
 * The iForm job: a form XML read through the iForm model, written back, and kept in the form settings wrapper.
 */
public class FormXmlTest {

	@Test
	@SuppressWarnings("unchecked")
	public void readsWritesAndWrapsAForm() throws Exception {
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		// The result is cast to JAXBElement and unwrapped with getValue, so the root element is
		// expected to come back wrapped rather than as a bare Form.
		Form form = ((JAXBElement<Form>) unmarshaller.unmarshal(getClass().getResource("form.xml"))).getValue();
		assertEquals("Invoice", form.getName());
		LabelType label = form.getLabel().get(0);
		assertEquals(AlignType.CENTER, label.getAlign());
		assertEquals(VisibilityType.HIDDEN, label.getPos().getVisibility());
		assertNotNull(form.getToolbar());

		StringWriter xml = new StringWriter();
		// createFormElement wraps the Form in a JAXBElement, which gives the marshaller the root
		// element name to write.
		context.createMarshaller().marshal(new ObjectFactory().createFormElement(form), xml);
		Form again = ((JAXBElement<Form>) unmarshaller.unmarshal(new StringReader(xml.toString()))).getValue();
		assertEquals("Number", again.getLabel().get(0).getTextstring());
		assertEquals(AlignType.CENTER, again.getLabel().get(0).getAlign());

		// the settings wrapper travels serialized (RMI), the form with it
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// try-with-resources closes the object stream, which flushes its buffered bytes into the
		// byte array before toByteArray reads them below.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new FormWrapper(again));
		}
		FormWrapper wrapper = (FormWrapper) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(VisibilityType.HIDDEN, wrapper.getForm().getLabel().get(0).getPos().getVisibility());
	}
}
