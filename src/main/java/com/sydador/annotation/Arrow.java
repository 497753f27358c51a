/*
 * Declares the arrow annotation: start point X1/Y1, end point X2/Y2, PAGE, EDIT, COLOR and
 * LINEWIDTH must all be in the map, or the shared constructor throws. Other keys, such as LABEL,
 * may be present but are neither checked nor compared.
 */
package com.sydador.annotation;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Arrow extends AbstractAnnotation {
	
	private static final Set<AnnotationProperty> REQUIRED_PROPERTIES = new HashSet<AnnotationProperty>();
	static {
		REQUIRED_PROPERTIES.add(AnnotationProperty.X1);
		REQUIRED_PROPERTIES.add(AnnotationProperty.X2);
		REQUIRED_PROPERTIES.add(AnnotationProperty.Y1);
		REQUIRED_PROPERTIES.add(AnnotationProperty.Y2);
		REQUIRED_PROPERTIES.add(AnnotationProperty.PAGE);
		REQUIRED_PROPERTIES.add(AnnotationProperty.EDIT);
		REQUIRED_PROPERTIES.add(AnnotationProperty.COLOR);
		REQUIRED_PROPERTIES.add(AnnotationProperty.LINEWIDTH);
	}
	
	public Arrow(final Map<AnnotationProperty, String> properties) {
		super(AnnotationType.ARROW, properties, REQUIRED_PROPERTIES);
	}
	
}
