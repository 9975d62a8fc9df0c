// Stand-in for the AndEngine GLES2 engine: XML attribute helpers.
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {

	public static String getAttributeOrThrow(final Attributes pAttributes, final String pAttributeName) {
		final String value = pAttributes.getValue(pAttributeName);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + pAttributeName + "'");
		}
		return value;
	}
}
