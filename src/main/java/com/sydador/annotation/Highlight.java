/*
 * Declares the highlight annotation, a rectangle given by X, Y, WIDTH and HEIGHT together with
 * PAGE, EDIT, FILLCOLOR and LINEWIDTH. The constructor rejects a map lacking any of these eight
 * keys, and only they drive equals and hashCode.
 */
package com.sydador.annotation;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Highlight extends AbstractAnnotation {
	
	private static final Set<AnnotationProperty> REQUIRED_PROPERTIES = new HashSet<AnnotationProperty>();
	static {
		REQUIRED_PROPERTIES.add(AnnotationProperty.X);
		REQUIRED_PROPERTIES.add(AnnotationProperty.Y);
		REQUIRED_PROPERTIES.add(AnnotationProperty.PAGE);
		REQUIRED_PROPERTIES.add(AnnotationProperty.EDIT);
		REQUIRED_PROPERTIES.add(AnnotationProperty.FILLCOLOR);
		REQUIRED_PROPERTIES.add(AnnotationProperty.LINEWIDTH);
		REQUIRED_PROPERTIES.add(AnnotationProperty.WIDTH);
		REQUIRED_PROPERTIES.add(AnnotationProperty.HEIGHT);
	}
	
	public Highlight(final Map<AnnotationProperty, String> properties) {
		super(AnnotationType.HIGHLIGHT, properties, REQUIRED_PROPERTIES);
	}

}
