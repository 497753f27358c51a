/*
 * Checks that annotations built from property maps keep their properties: an arrow's type and
 * string form, highlight equality that ignores extra properties, a text's TEXT value, and the
 * error that names what a map lacks.
 */
package com.sydador.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

import com.sydador.annotation.AbstractAnnotation.AnnotationProperty;
import com.sydador.annotation.AbstractAnnotation.AnnotationType;

/**
 * Arrow, highlight and text annotations from property maps, and the missing-properties error.
 */
public class AnnotationTest {

	private static Map<AnnotationProperty, String> props(AnnotationProperty... keys) {
		Map<AnnotationProperty, String> map = new EnumMap<AnnotationProperty, String>(AnnotationProperty.class);
		for (AnnotationProperty key : keys) {
			// Each key maps to its own name in lower case, e.g. X1 to "x1", so expected values
			// follow from the key names.
			map.put(key, key.name().toLowerCase());
		}
		return map;
	}

	@Test
	public void annotationsFromPropertyMaps() {
		Arrow arrow = new Arrow(props(AnnotationProperty.X1, AnnotationProperty.Y1, AnnotationProperty.X2, AnnotationProperty.Y2,
				AnnotationProperty.PAGE, AnnotationProperty.EDIT, AnnotationProperty.COLOR, AnnotationProperty.LINEWIDTH));
		assertEquals(AnnotationType.ARROW, arrow.getType());
		// Type name, then each given property as KEY=value.
		assertEquals("ARROW[X1=x1, Y1=y1, X2=x2, Y2=y2, PAGE=page, EDIT=edit, COLOR=color, LINEWIDTH=linewidth]", arrow.toString());

		Map<AnnotationProperty, String> highlightProps = props(AnnotationProperty.X, AnnotationProperty.Y, AnnotationProperty.WIDTH,
				AnnotationProperty.HEIGHT, AnnotationProperty.PAGE, AnnotationProperty.EDIT, AnnotationProperty.LINEWIDTH,
				AnnotationProperty.FILLCOLOR);
		Highlight highlight = new Highlight(highlightProps);
		// only the required properties count for equality
		highlightProps = new EnumMap<AnnotationProperty, String>(highlightProps);
		// The copy leaves the first highlight's map as it was; only the second gets the extra
		// property.
		highlightProps.put(AnnotationProperty.CUSTOMPROPERTY, "note");
		Highlight other = new Highlight(highlightProps);
		assertEquals(highlight, other);
		assertEquals(highlight.hashCode(), other.hashCode());
		// Changing a property that counts for equality must make the two differ.
		other.setProperty(AnnotationProperty.X, "10");
		assertNotEquals(highlight, other);

		// All properties are given, so TEXT maps to "text".
		Text text = new Text(props(AnnotationProperty.values()));
		assertEquals("text", text.getProperty(AnnotationProperty.TEXT));
	}

	@Test
	public void missingPropertiesAreNamed() {
		try {
			// Every arrow property but LINEWIDTH is given, so the message must name exactly that
			// one.
			new Arrow(props(AnnotationProperty.X1, AnnotationProperty.Y1, AnnotationProperty.X2, AnnotationProperty.Y2,
					AnnotationProperty.PAGE, AnnotationProperty.EDIT, AnnotationProperty.COLOR));
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Missing properties: LINEWIDTH", e.getMessage());
		}
	}
}
