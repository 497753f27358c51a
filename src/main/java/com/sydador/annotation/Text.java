/*
 * Declares the text annotation, which needs seventeen keys: position and size, PAGE, EDIT, the
 * TEXT itself, BORDER, COLOR, FILLCOLOR, the TRANSPARENT and SEMITRANSPARENT flags, FONT_NAME, and
 * four font style flags. FONT_HEIGHT and READONLY are not in the required set, so they may be
 * omitted and are ignored by equals and hashCode.
 */
package com.sydador.annotation;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Text extends AbstractAnnotation {
	
	private static final Set<AnnotationProperty> REQUIRED_PROPERTIES = new HashSet<AnnotationProperty>();
	static {
		REQUIRED_PROPERTIES.add(AnnotationProperty.X);
		REQUIRED_PROPERTIES.add(AnnotationProperty.Y);
		REQUIRED_PROPERTIES.add(AnnotationProperty.PAGE);
		REQUIRED_PROPERTIES.add(AnnotationProperty.EDIT);
		REQUIRED_PROPERTIES.add(AnnotationProperty.TEXT);
		REQUIRED_PROPERTIES.add(AnnotationProperty.WIDTH);
		REQUIRED_PROPERTIES.add(AnnotationProperty.HEIGHT);
		REQUIRED_PROPERTIES.add(AnnotationProperty.BORDER);
		REQUIRED_PROPERTIES.add(AnnotationProperty.COLOR);
		REQUIRED_PROPERTIES.add(AnnotationProperty.FILLCOLOR);
		REQUIRED_PROPERTIES.add(AnnotationProperty.TRANSPARENT);
		REQUIRED_PROPERTIES.add(AnnotationProperty.SEMITRANSPARENT);
		REQUIRED_PROPERTIES.add(AnnotationProperty.FONT_NAME);
		REQUIRED_PROPERTIES.add(AnnotationProperty.FONT_BOLD);
		REQUIRED_PROPERTIES.add(AnnotationProperty.FONT_ITALIC);
		REQUIRED_PROPERTIES.add(AnnotationProperty.FONT_UNDERLINE);
		REQUIRED_PROPERTIES.add(AnnotationProperty.FONT_STRIKETHROUGH);
	}
	
	public Text(final Map<AnnotationProperty, String> properties) {
		super(AnnotationType.TEXT, properties, REQUIRED_PROPERTIES);
	}
	
}
