/*
 * Wraps a PropertyResourceBundle and re-decodes each value it returns, so that UTF-8 property
 * files, which the wrapped bundle reads as ISO-8859-1, yield correct text. Keys are passed through
 * unchanged.
 */
package com.sydador.util;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class Utf8ResourceBundle extends ResourceBundle {
	  private final PropertyResourceBundle bundle;

	  public Utf8ResourceBundle(final PropertyResourceBundle resourceBundle) {
	    bundle = resourceBundle;
	  }

	  @Override
	  protected Object handleGetObject(final String key) {
	    final String originalString = (String) bundle.handleGetObject(key);
	    if (originalString == null) {
	      return null;
	    }

	    try {
	      // Turns each char back into its original byte, then decodes those bytes as UTF-8; for
	      // example, the two chars "Ã©" become bytes C3 A9, which decode to "é".
	      return new String (originalString.getBytes("ISO-8859-1"), "UTF-8");
	    } catch (final UnsupportedEncodingException e) {
	      return null;
	    }
	  }

	  @Override
	  public Enumeration<String> getKeys() {
	    return bundle.getKeys();
	  }
}
