package com.sydador.util;

import com.sydador.constants.SaConstants;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaValue;
import com.sydador.jni.SaJNIValue;
import com.sydador.rmi.SaPropertyValueImpl;
import com.sydador.structures.Description;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Util class to make the conversion between data types of the core api and the Sydador jni api reasonably safe.
 * 
 */
public final class SydadorDataType {
    
    private static final Logger LOGGER = Logger.getLogger(SydadorDataType.class);

    private SydadorDataType() {
        // static class
    }
    
    /**
     * Determines the expected JNI value(s) for the given object and adds them to the property value.
     * A String value of a multivalue field is split at the field's separators.
     * 
     * @param fieldName
     *          Name of the SaField
     * @param fieldvalue
     *          {@link Object}
     * @param saPropertyValue
     *          we need to insert the values into
     * @param saJNIFieldDescriptions
     *          All field descriptions of the Ddc
     * 
     * @throws DataTypeConversionException
     *          if we receive an unknown field type for the value
     */
    public static void setSydadorValue(final String fieldName, final Object fieldvalue, final SaPropertyValue saPropertyValue,
            final SaFieldDescription[] saJNIFieldDescriptions) throws DataTypeConversionException {

        // if we have a multivalued field, we need to set it's items and stop processing
        if (fieldvalue instanceof Object[]) {

            // we may have a multivalue field filled with SaValues here
            final Object[] fieldvalues = (Object[]) fieldvalue;
            // A SaValue[] is added as given; any other array is converted element by element using
            // the field's declared type.
            SaValue[] jniValue = null;
            if (fieldvalue instanceof SaValue[]) {
                jniValue = (SaValue[]) fieldvalue;
            } else {
                jniValue = new SaJNIValue[fieldvalues.length];
                for (int i = 0; i < jniValue.length; i++) {
                    // A null element converts to null, so the array handed on can hold null
                    // entries.
                    jniValue[i] = getJNIValue(fieldName, fieldvalues[i], saJNIFieldDescriptions);
                }
            }
            
            // The cast requires a SaPropertyValueImpl; any other SaPropertyValue implementation
            // fails with ClassCastException here and at the single-value add below.
            try {

                ((SaPropertyValueImpl) saPropertyValue).addValues(jniValue);
            } catch (final NumberFormatException e) {
                // The message names the type of the first value only.
                throw new DataTypeConversionException("Illegal value for declared sydador field type: The value '" + fieldvalue
                        + "' can not be set for field '" + fieldName + "' of type '" + jniValue[0].getValueType() + "': "
                        + e.getMessage());
            } 
        } else {

            // Only a String on a multivalue field is split. A String without any separator, or any
            // other value, is stored as a single value.
            if (fieldvalue instanceof String) {

                // needed for the multivalue string case 
                final SaFieldDescription fieldDescription = findFieldDescription(fieldName, saJNIFieldDescriptions);
                if (fieldDescription != null && fieldDescription.isMultiValue()) {
                    final String multiValueSeparators = fieldDescription.getMultiValueSeparators();

                    // we deal with an multivalued field
                    final String fieldValueStr = (String) fieldvalue;
                    final boolean isMultiValueString = checkMultiValueString(multiValueSeparators, fieldValueStr);
					if (isMultiValueString) {
						// Example: separators ";," and the value "a;b" give {"a", "b"}, which the
						// array branch then converts part by part to the field type.
						final String[] valueArray = splitValue(fieldValueStr, multiValueSeparators);
						setSydadorValue(fieldName, valueArray, saPropertyValue, saJNIFieldDescriptions);
						// Returning here keeps the unsplit string from being added as well.
						return;
                    }
                }
            }
            
            SaValue jniValue = null;

            // A ready SaValue skips conversion, so its type is not checked against the field.
            if (fieldvalue instanceof SaValue) {
                jniValue = (SaValue) fieldvalue;
            } else {
                // A null value gives a null SaValue for a known field; an unknown field name
                // throws even for null.
                jniValue = getJNIValue(fieldName, fieldvalue, saJNIFieldDescriptions);
            }
            try {

                ((SaPropertyValueImpl) saPropertyValue).addValue(jniValue);
            } catch (final NumberFormatException e) {
                throw new DataTypeConversionException("Illegal value for declared sydador field type: The value '" + fieldvalue
                        + "' can not be set for field '" + fieldName + "' of type '" + jniValue.getValueType() + "': "
                        + e.getMessage());
            }
        }
    }
    
    /**
     * Builds a pattern such as "(.*[;|,]).*" for separators ";," and tests the whole string
     * against it. The '|' is literal inside the brackets, so a '|' in the value also counts as a
     * separator. '.' stops at line terminators, so a value with a line break is treated as single.
     * Separators go in unescaped and must be characters that are literal inside brackets.
     */
    private static boolean checkMultiValueString(final String multiValueSeparators, final String fieldValueStr) {
        // Without separators a value is never split.
        if (multiValueSeparators == null || (multiValueSeparators.length() == 0)) {
            return false;
        }

        final StringBuilder regex = new StringBuilder();
        regex.append("(.*[");
        final char[] separators = multiValueSeparators.toCharArray();
        for (int i = 0; i < separators.length; i++) {
            regex.append(separators[i]);
            if (i < separators.length - 1) {
                regex.append("|");
            }
        }
        regex.append("]).*");
        return fieldValueStr.matches(regex.toString());
    }

    /**
     * Splits on the same bracket class. It is only called after checkMultiValueString returned
     * true, so the separators are not empty. String.split drops trailing empty parts: "a;b;" gives
     * {"a", "b"}, but ";a" gives {"", "a"} and "a;;b" gives {"a", "", "b"}.
     */
    private static String[] splitValue(final String fieldValue, final String multiValueSeparators) {
        final char[] separators = multiValueSeparators.toCharArray();
        final StringBuilder regex = new StringBuilder();
        regex.append("[");
        for (int i = 0; i < separators.length; i++) {
            regex.append(separators[i]);
            if (i < separators.length - 1) {
                regex.append("|");
            }
        }
        regex.append("]");
        return fieldValue.split(regex.toString());
    }

    /**
     * Gets a SaJNIValue Object for a field.
     * 
     * @param fieldName
     *            Name of the SaField
     * @param fieldvalue
     *            {@link Object}
     * @param saJNIFieldDescriptions
     *            All field descriptions of the Ddc
     * @return The SaJNIValue
     * @throws DataTypeConversionException
     *             - on invalid field value or unknown field
     */
    public static SaJNIValue getJNIValue(final String fieldName, final Object fieldvalue, final SaFieldDescription[] saJNIFieldDescriptions) throws DataTypeConversionException {

        // Create Description based on fieldName
        for (final SaFieldDescription saJNIFieldDescription : saJNIFieldDescriptions) {
            final String name = saJNIFieldDescription.getName();
            // Field names match ignoring case, and the first matching description wins.
            if (name.equalsIgnoreCase(fieldName)) {
                try {
                    return getJNIValue(fieldName, fieldvalue, saJNIFieldDescription);
                } catch (final NumberFormatException e) {
                    // A NumberFormatException from a number parse is wrapped here, with the cause
                    // kept.
                    throw new DataTypeConversionException(reportInvalidFormatMessage(fieldName, fieldvalue) + ": "
                            + e.getMessage(), e);
                }
            }
        }
        throw new DataTypeConversionException("Field with name " + fieldName + " not found.");
    }

    /**
     * Gets a SaJNIValue Object for a field.
     * 
     * @param fieldName
     *            Name of the SaField
     * @param fieldvalue
     *            {@link Object}
     * @param saJNIFieldDescription
     *            {@link SaFieldDescription}
     * @return The SaJNIValue
     * @throws DataTypeConversionException
     *             - on invalid field value
     */
    private static SaJNIValue getJNIValue(final String fieldName, final Object fieldvalue,
            final SaFieldDescription saJNIFieldDescription) throws DataTypeConversionException {

        // The guard avoids building the message string when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("getJNIValue: fieldName: " + fieldName + ", value: " + fieldvalue);
        }

        final int saFieldType = saJNIFieldDescription.getFieldType();
        SaJNIValue jniValue = null;

        // A null value returns null before any type check, so it passes for every field type,
        // including an unknown one.
        if (fieldvalue == null) {
            return null;
        }

        switch (saFieldType) {

        case SaConstants.FT_TEXT_RETR:
        case SaConstants.FT_STRING:
        case SaConstants.FT_UNI_TEXT:
        case SaConstants.FT_UNI_RET:
        case SaConstants.FT_JCR_NAME:
            // Only String and Character are accepted; other objects such as Integer are rejected
            // rather than turned into text.
            if (fieldvalue instanceof String) {
                jniValue = new SaJNIValue(fieldvalue.toString(), saFieldType);
            } else if (fieldvalue instanceof Character) {
                jniValue = new SaJNIValue(fieldvalue.toString(), saFieldType);
            } else {
                final String message = reportInvalidFormatMessage(fieldName, fieldvalue);
                throw new DataTypeConversionException(message);
            }
            break;
        case SaConstants.FT_INTEGER:
            if (fieldvalue instanceof String) {
                // parseInt throws NumberFormatException for "1.5" or anything beyond int range,
                // such as "2147483648"; the public getJNIValue turns that into a
                // DataTypeConversionException. Long values are rejected.
                jniValue = new SaJNIValue(Integer.parseInt(fieldvalue.toString()), saFieldType);
            } else if (fieldvalue instanceof Integer) {
                jniValue = new SaJNIValue(((Integer) fieldvalue).intValue(), saFieldType);
            } else {
                final String message = reportInvalidFormatMessage(fieldName, fieldvalue);
                throw new DataTypeConversionException(message);
            }
            break;
        case SaConstants.FT_DOUBLE:
            if (fieldvalue instanceof String) {
                // Only String and Double are accepted; Float or Integer values are rejected.
                jniValue = new SaJNIValue(Double.parseDouble(fieldvalue.toString()));
            } else if (fieldvalue instanceof Double) {
                jniValue = new SaJNIValue(((Double) fieldvalue).doubleValue(), saFieldType);
            } else {
                final String message = reportInvalidFormatMessage(fieldName, fieldvalue);
                throw new DataTypeConversionException(message);
            }
            break;
        case SaConstants.FT_DATE:
            // The pattern's length is also the exact length required of a String value (see
            // getDateValue).
            jniValue = getDateValue(fieldName, fieldvalue, saFieldType, jniValue, "yyyy-MM-dd");
            break;
        case SaConstants.FT_TIME:
            jniValue = getDateValue(fieldName, fieldvalue, saFieldType, jniValue, "HH:mm:ss");
            break;

        case SaConstants.FT_BOOLEAN:
            if (fieldvalue instanceof Boolean) {
                jniValue = new SaJNIValue(((Boolean) fieldvalue).booleanValue());
            } else if (fieldvalue instanceof String) {
                // parseBoolean never throws. Only "true", in any case, gives true, so "yes" or "1"
                // is stored as false.
                jniValue = new SaJNIValue(Boolean.parseBoolean((String) fieldvalue));
            } else {
                final String message = reportInvalidFormatMessage(fieldName, fieldvalue);
                throw new DataTypeConversionException(message);
            }
            break;
        case SaConstants.FT_COUNTER:
            // Same accepted types and parsing as FT_INTEGER.
            if (fieldvalue instanceof String) {
                jniValue = new SaJNIValue(Integer.parseInt(fieldvalue.toString()), saFieldType);
            } else if (fieldvalue instanceof Integer) {
                jniValue = new SaJNIValue(((Integer) fieldvalue).intValue(), saFieldType);
            } else {
                final String message = reportInvalidFormatMessage(fieldName, fieldvalue);
                throw new DataTypeConversionException(message);
            }
            break;
        case SaConstants.FT_DATETIME:
            jniValue = getDateValue(fieldName, fieldvalue, saFieldType, jniValue, "yyyy-MM-dd HH:mm:ss");
            break;
        case SaConstants.FT_CURRENCY:
            if (fieldvalue instanceof String) {
                jniValue = new SaJNIValue(Double.parseDouble(fieldvalue.toString()), saFieldType);
            } else if (fieldvalue instanceof Double) {
                jniValue = new SaJNIValue(((Double) fieldvalue).doubleValue(), saFieldType);
            } else {
                final String message = reportInvalidFormatMessage(fieldName, fieldvalue);
                throw new DataTypeConversionException(message);
            }
            break;
        case SaConstants.FT_HIJRIDATE:
            jniValue = getDateValue(fieldName, fieldvalue, saFieldType, jniValue, "ddMMyy");
            break;
        // An unknown field type rejects every non-null value.
        default:
            final String message = reportInvalidFormatMessage(fieldName, fieldvalue);
            throw new DataTypeConversionException(message);
        }

        return jniValue;
    }

    private static SaJNIValue getDateValue(final String fieldName, final Object fieldvalue, final int saFieldType,
            SaJNIValue jniValue, final String dateFormatType) throws DataTypeConversionException {
        try {

            if (fieldvalue instanceof String) {

                final String fValue = (String) fieldvalue;

                // SimpleDateFormat is not thread-safe, so each call builds its own instance.
                // Parsing uses the JVM's default time zone.
                final SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatType);
                // SimpleDateFormat alone would accept short forms like "2020-1-5" for
                // "yyyy-MM-dd". Requiring the pattern's length (10) rejects them, while
                // "2020-01-05" passes.
                if (fValue.length() != dateFormatType.length()) {

                    final String message = reportInvalidFormatMessage(fieldName, fieldvalue) + ", expected format: "
                            + dateFormatType;
                    throw new DataTypeConversionException(message);
                }
                final Date dateValue = dateFormat.parse(fValue);
                jniValue = new SaJNIValue(dateValue, saFieldType);

            } else if (fieldvalue instanceof java.util.Date) {

                // A Date is taken as is; the pattern only applies to String input.
                jniValue = new SaJNIValue((java.util.Date) fieldvalue, saFieldType);
            } else {
                final String message = reportInvalidFormatMessage(fieldName, fieldvalue);
                throw new DataTypeConversionException(message);
            }
            return jniValue;
        } catch (final ParseException e) {
            final String message = reportInvalidFormatMessage(fieldName, fieldvalue) + ", expected format: "
                    + dateFormatType;
            throw new DataTypeConversionException(message);
        }
    }

    private static String reportInvalidFormatMessage(final String fieldName, final Object value) {
        return "Invalid value format specified for field '" + fieldName + "', value: " + value;
    }

    /**
     * Uses the same case-insensitive, first-match lookup as getJNIValue. Returns null when no name
     * matches, and the caller then stores the value unsplit.
     */
    private static SaFieldDescription findFieldDescription(final String fieldName,
            final SaFieldDescription[] saJNIFieldDescriptions) {
        for (final SaFieldDescription saJNIFieldDescription : saJNIFieldDescriptions) {
            final String name = saJNIFieldDescription.getName();
            if (name.equalsIgnoreCase(fieldName)) {
                return saJNIFieldDescription;
            }
        }
        return null;
    }

    /**
     * Converts the {@link Properties} in a {@link HashMap} of name-value-pairs.
     * 
     * @param nameValuePairs
     *            {@link Properties} saNameValuePairs
     * @return {@link HashMap} metadatas
     */
    public static Map<String, Object> convert(final Properties nameValuePairs) {

        // Keys are turned into strings with toString; values are kept as they are, including
        // non-String values put into the Properties.
        final Map<String, Object> metadatas = new HashMap<String, Object>();
        final Set<Map.Entry<Object, Object>> entries = nameValuePairs.entrySet();
        for (final Map.Entry<Object, Object> entry : entries) {
            metadatas.put(entry.getKey().toString(), entry.getValue());
        }

        return metadatas;
    }

    /**
     * Converts the {@link HashMap} metadatas in {@link Properties} saNameValuePairs.
     * 
     * @param metadatas
     *            {@link HashMap} metadatas
     * @return {@link Properties} saNameValuePairs.
     */
    public static Properties convert(final Map<String, Object> metadatas) {
        // Properties is a Hashtable, so a null key or null value in the map throws
        // NullPointerException.
        final Properties nameValuePairs = new Properties();
        final Set<Map.Entry<String, Object>> entries = metadatas.entrySet();
        for (final Map.Entry<String, Object> entry : entries) {
            nameValuePairs.put(entry.getKey(), entry.getValue());
        }

        return nameValuePairs;
    }
    
    /**
     * Converts an {@link Description} to a list of {@link SaPropertyValue}. 
     * @param description {@link Description}
     * @param fields the {@link SaFieldDescription}s of the related ddc.
     * @return a list of {@link SaPropertyValueImpl}.
     * @throws DataTypeConversionException is thrown when the conversion from java type to sydador type fails.
     */
    public static List<SaPropertyValue> convert(final Description description, final SaFieldDescription[] fields) throws DataTypeConversionException {
        final Map<String, Object> metadatas = description.getMetadatas();
        return convert(fields, metadatas, description.getDdcName());
    }

    /**
     * Converts a Map metadatas to a list of {@link SaPropertyValue}.
     * @param fields the {@link SaFieldDescription}s of the related ddc.
     * @param metadatas the metadatas map which contains name value pairs.
     * @param ddcName the name of the ddc.
     * @return a list of {@link SaPropertyValue}s.
     * @throws DataTypeConversionException is thrown when the conversion from java type to sydador type fails.
     */
    public static List<SaPropertyValue> convert(final SaFieldDescription[] fields, final Map<String, Object> metadatas, final String ddcName) throws DataTypeConversionException {
        // One property value is created per map entry, in the map's iteration order. The first
        // failed conversion aborts the whole call.
        final int size = metadatas.size();
        final List<SaPropertyValue> saPropertyValues = new ArrayList<SaPropertyValue>(size);
        for (final Map.Entry<String, Object> entry : metadatas.entrySet()) {
            final String fieldName = entry.getKey();
            final Object fieldvalue = entry.getValue();
            // The implementation type matters, because setSydadorValue casts to it.
            final SaPropertyValue saPropertyValue = new SaPropertyValueImpl(ddcName, fieldName);
            SydadorDataType.setSydadorValue(fieldName, fieldvalue, saPropertyValue, fields);
            saPropertyValues.add(saPropertyValue);
        }
        return saPropertyValues;
    }

    /**
     * Exception to indicate a data type conversion failed.
     * 
     * 
     */
    public static class DataTypeConversionException extends Exception {

        /** serialVersionUID. */
        private static final long serialVersionUID = 5736715895437229905L;

        public DataTypeConversionException() {
            super();
        }

        public DataTypeConversionException(final String message, final Throwable cause) {
            super(message, cause);
        }

        public DataTypeConversionException(final Throwable cause) {
            super(cause);
        }

        public DataTypeConversionException(final String msg) {
            super(msg);
        }
    }
}
