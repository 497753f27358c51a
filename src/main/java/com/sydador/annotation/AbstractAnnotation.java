/*
 * Models an annotation as a type tag plus a map of string-valued properties, checked at
 * construction against the set of keys each subtype requires. Subclasses pass their type and
 * required set to the protected constructor, which throws IllegalArgumentException naming any
 * absent keys. Page and edit flags are read by parsing the PAGE and EDIT entries. Equality and
 * hashing look only at the type and the required entries, so optional entries never affect them.
 */
package com.sydador.annotation;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractAnnotation {
	
	public enum AnnotationType {
		ARROW, HIGHLIGHT, TEXT
	}
	
	public enum AnnotationProperty {
		// ARROW
		X1, Y1, X2, Y2, PAGE, EDIT, LABEL, COLOR, LINEWIDTH,
		// HIGHLIGHT
		X, Y, WIDTH, HEIGHT, FILLCOLOR,
		// TEXT
		TRANSPARENT, TEXT, FONT_HEIGHT, BORDER, SEMITRANSPARENT, FONT_NAME, FONT_BOLD, FONT_ITALIC, FONT_UNDERLINE,
		FONT_STRIKETHROUGH, READONLY,
		// GENERIC (CUSTOMPROPERTY)
		CUSTOMPROPERTY
	}
	
	private final AnnotationType type;
	private   final Map<AnnotationProperty, String> props;
    private	  final Set<AnnotationProperty> requiredProps;
       
    private int  page;
    private boolean edit;
	
	/**
	 * The caller's map is kept as is, not copied, so later changes through setProperty or by the
	 * caller are seen by every reader.
	 */
	protected AbstractAnnotation(final AnnotationType type, final Map<AnnotationProperty, String> props, final Set<AnnotationProperty> requiredProps) {
		this.type = type;
		this.props = props;
		this.requiredProps = requiredProps;
		
		checkRequiredProperties();
	}
	
	/**
	 * The missing set is the required keys minus the present ones; for example, required {X, Y,
	 * PAGE} with only X given throws with Y and PAGE in the message, in HashSet order.
	 */
	private void checkRequiredProperties() {
		if(!props.keySet().containsAll(requiredProps)) {
			final Set<AnnotationProperty> missing = new HashSet<AnnotationProperty>(requiredProps);
			missing.removeAll(props.keySet());
			
			final Iterator<AnnotationProperty> it = missing.iterator();
			
			final StringBuilder sb = new StringBuilder("Missing properties: ");
			while (it.hasNext()) {
				sb.append(it.next().toString());
				if (it.hasNext()) {
					sb.append(", ");
				}
			}
			throw new IllegalArgumentException(sb.toString());
		}
	}

	public AnnotationType getType() {
		return type;
	}
	
	/**
	 * A PAGE entry that is not an integer makes parseInt throw NumberFormatException; with no
	 * entry, the page field is returned instead.
	 */
	public int getPage() {
		final String value = props.get(AnnotationProperty.PAGE);
		return value != null ? Integer.parseInt(value) : page;
	}

	/**
	 * Boolean.parseBoolean gives true only for "true" in any case, so any other EDIT text reads as
	 * false.
	 */
	public boolean isEdit() {
		final String value = props.get(AnnotationProperty.EDIT);
		return value != null ? Boolean.parseBoolean(value) : edit;
	}

	public Map<AnnotationProperty, String> getProperties() {
		return props;
	}
	
	public String getProperty(final AnnotationProperty property) {
		return props.get(property);
	}
	
	public void setProperty(final AnnotationProperty key, final String value) {
		props.put(key, value);
	}
	
	private static final int HASH_31 = 31;
	
	/**
	 * Folds each required value into the type hash in the required set's iteration order, covering
	 * the same entries equals compares; a required key mapped to null throws NullPointerException
	 * here.
	 */
	@Override
	public int hashCode() {
		int result = type.hashCode();
		
		for (final AnnotationProperty property : requiredProps) {
			result = HASH_31 * result + props.get(property).hashCode();
		}
		return result;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (!(obj instanceof AbstractAnnotation)) {
			return false;
		}
		final AbstractAnnotation other = (AbstractAnnotation) obj;
		if (other.getType() != this.type) {
			return false;
		}
		// Only this object's required keys are checked, against whatever values the other object
		// holds for them.
		for (final AnnotationProperty property : requiredProps) {
			if (!props.get(property).equals(other.getProperty(property))) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(type.toString());
		sb.append("[");
		
		final Iterator<Map.Entry<AnnotationProperty, String>> it = props.entrySet().iterator();
		while (it.hasNext()) {
			final Map.Entry<AnnotationProperty, String> entry = it.next();
			sb.append(entry.getKey());
			sb.append("=");
			sb.append(entry.getValue());
			
			if (it.hasNext()) {
				sb.append(", ");
			}
		}
		sb.append("]");
		
		return sb.toString();
	}
	
}
