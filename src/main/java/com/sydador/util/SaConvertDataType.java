/*
 * Converts field values in two directions against a field description. getJNIValue wraps a Java or
 * String value into an SaJNIValue chosen by the description's field type, and getSydadorValue
 * turns a value into a plain Java object of that type. Both switch on getFieldType and delegate to
 * private from* or to* helpers. Each helper accepts either the native Java type or a String to
 * parse, using the fixed patterns yyyy-MM-dd, HH:mm:ss and yyyy-MM-dd HH:mm:ss. Field descriptions
 * are matched by name ignoring case, and setSydadorValue chains lookup, conversion and adding to a
 * property value.
 */
package com.sydador.util;

import com.sydador.constants.SaConstants;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaValue;
import com.sydador.jni.SaJNIValue;
import com.sydador.rmi.SaPropertyValueImpl;
import com.sydador.rmi.serverexception.SaRMISystemException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 
 * 
 * This class is used for converting the value from JNI value to Java type or
 * vice versa.
 * 
 */
public final class SaConvertDataType {

    /**
     * Private constructor; only static conversions are offered.
     */
    private SaConvertDataType() {
    };

    // handle SAINTEGER
    private static SaJNIValue fromInteger(Object fieldvalue, String fieldName)
            throws SaRMISystemException {
        // A String is parsed with Integer.parseInt, so "42" gives 42 while "4.2" or "abc" throws
        // an unchecked NumberFormatException instead of SaRMISystemException.
        if (fieldvalue instanceof String) {
            // pass data type 1 (integer) explicitly
            return new SaJNIValue(Integer.parseInt(fieldvalue.toString()), SaConstants.FT_INTEGER);
        } else if (fieldvalue instanceof Integer) {
            // Unlike the String branch, this uses the one-argument constructor without FT_INTEGER.
            return new SaJNIValue(((Integer) fieldvalue).intValue());
        }
        throw new SaRMISystemException(" Invalid DDCField Value for the Field ' "
                + fieldName + "'");
    }

    // handle SADOUBLE
    private static SaJNIValue fromDouble(Object fieldvalue, String fieldName)
            throws SaRMISystemException {
        // Only String and Double are accepted; an Integer or Float value for a double field ends
        // in the exception below.
        if (fieldvalue instanceof String) {
            return new SaJNIValue(Double.parseDouble(fieldvalue.toString()));
        } else if (fieldvalue instanceof Double) {
            return new SaJNIValue(((Double) fieldvalue).doubleValue());
        }

        throw new SaRMISystemException(" Invalid DDCField Value for the Field ' "
                + fieldName + "'");
    }

    // handle SADATE
    private static SaJNIValue fromDate(Object fieldvalue, String fieldName)
            throws SaRMISystemException {

        try {
            if (fieldvalue instanceof String) {
                // A new SimpleDateFormat is created per call because instances hold mutable state
                // and are not thread-safe; parse reads from the start of the string and may leave
                // trailing text unused.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                return new SaJNIValue(dateFormat.parse(fieldvalue.toString()),
                        SaConstants.FT_DATE);
            } else if (fieldvalue instanceof Date) {
                return new SaJNIValue((Date) fieldvalue, SaConstants.FT_DATE);
            } else {
                throw new SaRMISystemException(
                        " Invalid DDCField Value for the Field ' " + fieldName
                                + "'");
            }
        } catch (ParseException e) {
            // A string that does not match the pattern raises ParseException, which is reported as
            // SaRMISystemException carrying the field name and value.
            throw new SaRMISystemException(" Invalid DateFormat " + fieldName
                    + " " + fieldvalue);
        }

    }

    // handle SATIME
    private static SaJNIValue fromTime(Object fieldvalue, String fieldName)
            throws SaRMISystemException {

        try {
            if (fieldvalue instanceof String) {
                // A time-only pattern leaves the date fields at their defaults, so the resulting
                // Date lies on the epoch day in the default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                return new SaJNIValue(dateFormat.parse(fieldvalue.toString()),
                        SaConstants.FT_TIME);
            } else if (fieldvalue instanceof Date) {
                return new SaJNIValue((Date) fieldvalue, SaConstants.FT_TIME);
            } else {
                throw new SaRMISystemException(
                        " Invalid DDCField Value for the Field ' " + fieldName
                                + "'");
            }
        } catch (ParseException e) {
            throw new SaRMISystemException(" Invalid DateFormat " + fieldName
                    + " " + fieldvalue);
        }
    }

    // handle SADATETIME
    private static SaJNIValue fromDateTime(Object fieldvalue, String fieldName)
            throws SaRMISystemException {
        try {
            if (fieldvalue instanceof String) {
                // Both date and time parts are required; a string with only yyyy-MM-dd fails to
                // parse and is reported as an invalid date format.
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                return new SaJNIValue(dateFormat.parse(fieldvalue.toString()),
                        SaConstants.FT_DATETIME);
            } else if (fieldvalue instanceof Date) {
                return new SaJNIValue((Date) fieldvalue, SaConstants.FT_DATETIME);
            } else {
                throw new SaRMISystemException(
                        " Invalid DDCField Value for the Field ' " + fieldName
                                + "'");
            }
        } catch (ParseException e) {
            throw new SaRMISystemException(" Invalid DateFormat " + fieldName
                    + " " + fieldvalue);
        }
    }

    /*
     * Converts the value for the named field and adds it to the given
     * property value.
     */
    public static void setSydadorValue(String fieldName, Object fieldvalue,
            SaPropertyValue saPropertyValue,
            SaFieldDescription[] saJNIFieldDescriptions)
            throws SaRMISystemException {

        // Throws SaRMISystemException if no description has this name; a null fieldvalue yields a
        // null jniValue that is still passed to addValue.
        SaJNIValue jniValue = getJNIValue(fieldName, fieldvalue,
                saJNIFieldDescriptions);

        ((SaPropertyValueImpl) saPropertyValue).addValue(jniValue);

    }

    /*
     * Converts each of the given values for the named field into a JNI value,
     * used for fields with multiple values.
     */
    public static SaValue[] getJNIValue(String fieldName,
            List<Object> fieldvalues, SaFieldDescription[] saJNIFieldDescriptions)
            throws SaRMISystemException {

        // The array is sized to the number of values, and count advances once per value converted.
        SaValue[] jniValues = new SaValue[fieldvalues.size()];

        int count = 0;
        // Every description whose name matches, ignoring case, converts the whole list; with two
        // matching descriptions count runs past the array end and an
        // ArrayIndexOutOfBoundsException is thrown.
        for (SaFieldDescription saJNIFieldDescription : saJNIFieldDescriptions) {
            String name = saJNIFieldDescription.getName();
            if (name.equalsIgnoreCase(fieldName)) {
                for (Object fieldvalue : fieldvalues) {
                    // Null elements become null array entries through the single-value overload.
                    jniValues[count] = getJNIValue(fieldName, fieldvalue,
                            saJNIFieldDescription);
                    count++;
                }
            }
        }
        // With no matching description no exception is thrown and the array holds only nulls; for
        // example, three values give three null entries.
        return jniValues;
    }

    public static SaJNIValue getJNIValue(String fieldName, Object fieldvalue,
            SaFieldDescription[] saJNIFieldDescriptions)
            throws SaRMISystemException {

        // Returns on the first case-insensitive name match, so later descriptions with the same
        // name are never consulted.
        for (SaFieldDescription saJNIFieldDescription : saJNIFieldDescriptions) {
            String name = saJNIFieldDescription.getName();
            if (name.equalsIgnoreCase(fieldName)) {
                return getJNIValue(fieldName, fieldvalue,
                        saJNIFieldDescription);
            }
        }

        throw new SaRMISystemException("Field with name " + fieldName
                + " not found.");

    }

    public static SaJNIValue getJNIValue(String fieldName, Object fieldvalue,
            SaFieldDescription saJNIFieldDescription)
            throws SaRMISystemException {

        // The description's declared type, not the runtime class of fieldvalue, selects the
        // conversion, and the value must then be of a class that this type accepts.
        int saFieldType = saJNIFieldDescription.getFieldType();

        SaJNIValue jniValue = null;

        //
        // in case of a null value, return a null value
        //
        if (fieldvalue == null) {
            // Null short-circuits before the type switch, so even an unknown field type returns
            // null rather than throwing.
            return null;
        }

        switch (saFieldType) {
        // built-in data types
        case SaConstants.FT_INTEGER:
            jniValue = fromInteger(fieldvalue, fieldName);
            break;
        case SaConstants.FT_DOUBLE:
            jniValue = fromDouble(fieldvalue, fieldName);
            break;
        case SaConstants.FT_STRING:
        case SaConstants.FT_UNI_TEXT:
        case SaConstants.FT_JCR_NAME:
        case SaConstants.FT_JCR_PATH:
        case SaConstants.FT_JCR_REF:
        case SaConstants.FT_JCR_URI:
        case SaConstants.FT_JCR_WEAK_REF:
            // Text-like types accept only a String; an Integer 5 for such a field is rejected
            // rather than converted with toString.
            if (fieldvalue instanceof String) {
                jniValue = new SaJNIValue(fieldvalue.toString(), saFieldType);
            } else {
                throw new SaRMISystemException(
                        " Invalid DDCField Value for the Field ' " + fieldName
                                + "'");
            }
            break;
        case SaConstants.FT_DATE:
            jniValue = fromDate(fieldvalue, fieldName);
            break;
        case SaConstants.FT_TIME:
            jniValue = fromTime(fieldvalue, fieldName);
            break;
        case SaConstants.FT_BOOLEAN:
            if (fieldvalue instanceof Boolean) {
                jniValue = new SaJNIValue(((Boolean) fieldvalue)
                        .booleanValue());
            } else if (fieldvalue instanceof String) {
                // parseBoolean is true only for "true" ignoring case, so "TRUE" gives true while
                // "yes" or "1" give false without error.
                jniValue = new SaJNIValue(
                        Boolean.parseBoolean(fieldvalue.toString()));
            } else {
                throw new SaRMISystemException(
                        " Invalid DDCField Value for the Field ' " + fieldName
                                + "'");
            }
            break;
        case SaConstants.FT_COUNTER:
            // Mirrors fromInteger, but both branches pass saFieldType to the constructor.
            if (fieldvalue instanceof String) {
                jniValue = new SaJNIValue(Integer.parseInt(fieldvalue
                        .toString()), saFieldType);
            } else if (fieldvalue instanceof Integer) {
                jniValue = new SaJNIValue(((Integer) fieldvalue).intValue(),
                        saFieldType);
            } else {
                throw new SaRMISystemException(
                        " Invalid DDCField Value for the Field ' " + fieldName
                                + "'");
            }
            break;
        case SaConstants.FT_CURRENCY:
            if (fieldvalue instanceof String) {
                // Currency values are built exactly like FT_DOUBLE, with the double constructor
                // and no field type argument.
                jniValue = new SaJNIValue(Double.parseDouble(fieldvalue
                        .toString()));
            } else if (fieldvalue instanceof Double) {
                jniValue = new SaJNIValue(((Double) fieldvalue).doubleValue());
            } else {
                throw new SaRMISystemException(
                        " Invalid DDCField Value for the Field ' " + fieldName
                                + "'");
            }
            break;
        case SaConstants.FT_DATETIME:
            jniValue = fromDateTime(fieldvalue, fieldName);
            break;
        default:
            // FT_HIJRIDATE and any other type not listed end here with an exception, although
            // getSydadorValue accepts FT_HIJRIDATE.
            throw new SaRMISystemException(" Invalid DDCField " + fieldName);
        }
        return jniValue;
    }

    /*
     * It checks the type of the property and does the conversion of fields
     * value before updating in the Sydador Repository
     */

    private static Object toInteger(Object fieldvalue, String fieldName)
            throws SaRMISystemException {
        // Besides Integer and String, Short and Long are accepted by going through toString and
        // parseInt.
        if (fieldvalue instanceof String) {
            return Integer.parseInt(fieldvalue.toString());
        } else if (fieldvalue instanceof Integer) {
            return fieldvalue;
        } else if (fieldvalue instanceof Short) {
            return Integer.parseInt(fieldvalue.toString());
        } else if (fieldvalue instanceof Long) {
            // A Long outside the int range fails; for example, 3000000000L gives "3000000000" and
            // parseInt throws NumberFormatException.
            return Integer.parseInt(fieldvalue.toString());
        } else {
            throw new SaRMISystemException(" Invalid value for the field ' "
                    + fieldName + "'");
        }
    }

    private static Object toDouble(Object fieldvalue, String fieldName)
            throws SaRMISystemException {
        // Only String and Double pass, so unlike FT_CURRENCY in getSydadorValue, a Long is
        // rejected here.
        if (fieldvalue instanceof String) {
            return Double.parseDouble(fieldvalue.toString());
        } else if (fieldvalue instanceof Double) {
            return fieldvalue;
        }
        throw new SaRMISystemException(" Invalid value for the field ' "
                + fieldName + "'");
    }

    private static Object toDate(Object fieldvalue, String fieldName)
            throws SaRMISystemException {
        try {
            if (fieldvalue instanceof String) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Same pattern as fromDate, but returns the parsed Date itself rather than an
                // SaJNIValue.
                return dateFormat.parse(fieldvalue.toString());
            } else if (fieldvalue instanceof Date) {
                return fieldvalue;
            } else {
                throw new SaRMISystemException(
                        " Invalid value for the field ' " + fieldName + "'");
            }
        } catch (ParseException e) {
            throw new SaRMISystemException(" Invalid value for the field "
                    + fieldName + " " + fieldvalue);
        }
    }

    private static Object toTime(Object fieldvalue, String fieldName)
            throws SaRMISystemException {

        try {
            if (fieldvalue instanceof String) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                return dateFormat.parse(fieldvalue.toString());
            } else if (fieldvalue instanceof Date) {
                return fieldvalue;
            } else {
                throw new SaRMISystemException(
                        " Invalid value for the field ' " + fieldName + "'");
            }
        } catch (ParseException e) {
            throw new SaRMISystemException(" Invalid value for the field "
                    + fieldName + " " + fieldvalue);
        }
    }

    private static Object toDateTime(Object fieldvalue, String fieldName)
            throws SaRMISystemException {
        try {
            if (fieldvalue instanceof String) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                // The to* helpers return a given Date unchanged, so the caller receives the same
                // instance it passed.
                return dateFormat.parse(fieldvalue.toString());
            } else if (fieldvalue instanceof Date) {
                return fieldvalue;
            } else {
                throw new SaRMISystemException(
                        " Invalid value for the field ' " + fieldName + "'");
            }
        } catch (ParseException e) {
            throw new SaRMISystemException(" Invalid value for the field "
                    + fieldName + " " + fieldvalue);
        }

    }

    /**
     * Returns null when the description's name differs from fieldName, ignoring case, so a
     * mismatch passes without error here while getJNIValue throws.
     */
    public static Object getSydadorValue(String fieldName, Object fieldvalue,
            SaFieldDescription saJNIFieldDescription)
            throws SaRMISystemException {
        Object result = null;

        String name = saJNIFieldDescription.getName();
        // The match ignores case, so "Title" and "TITLE" both match a description named title; a
        // null fieldName throws NullPointerException.
        if (name.equalsIgnoreCase(fieldName.toLowerCase())) {
            int saFieldType = saJNIFieldDescription.getFieldType();

            // Unlike getJNIValue there is no null check, and every branch rejects null, so a null
            // fieldvalue for a matching field always ends in SaRMISystemException.
            switch (saFieldType) {
            // built-in data types
            case SaConstants.FT_INTEGER:
                result = toInteger(fieldvalue, fieldName);
                break;
            case SaConstants.FT_DOUBLE:
                result = toDouble(fieldvalue, fieldName);
                break;
            case SaConstants.FT_STRING:
            case SaConstants.FT_UNI_TEXT:
            case SaConstants.FT_JCR_NAME:
            case SaConstants.FT_JCR_PATH:
            case SaConstants.FT_JCR_REF:
            case SaConstants.FT_JCR_URI:
            case SaConstants.FT_JCR_WEAK_REF:
                if (fieldvalue instanceof String) {
                    result = fieldvalue;
                } else {
                    throw new SaRMISystemException(
                            " Invalid value for the field ' " + fieldName + "'");
                }
                break;
            case SaConstants.FT_DATE:
                result = toDate(fieldvalue, fieldName);
                break;
            case SaConstants.FT_TIME:
                result = toTime(fieldvalue, fieldName);
                break;
            case SaConstants.FT_BOOLEAN:
                if (fieldvalue instanceof Boolean) {
                    result = fieldvalue;
                } else if (fieldvalue instanceof String) {
                    result = Boolean.parseBoolean(fieldvalue.toString());
                } else {
                    throw new SaRMISystemException(
                            " Invalid value for the field ' " + fieldName + "'");
                }
                break;
            case SaConstants.FT_COUNTER:
                // Counters here accept String, Integer and Short but not Long, which FT_INTEGER
                // accepts through toInteger.
                if (fieldvalue instanceof String) {
                    result = Integer.parseInt(fieldvalue.toString());
                } else if (fieldvalue instanceof Integer) {
                    result = fieldvalue;
                } else if (fieldvalue instanceof Short) {
                    result = Integer.parseInt(fieldvalue.toString());
                } else {
                    throw new SaRMISystemException(
                            " Invalid value for the field ' " + fieldName + "'");
                }
                break;
            case SaConstants.FT_CURRENCY:
                if (fieldvalue instanceof String) {
                    result = Double.parseDouble(fieldvalue.toString());
                } else if (fieldvalue instanceof Double) {
                    result = fieldvalue;
                } else if (fieldvalue instanceof Long) {
                    // A Long becomes a Double through its decimal string; for example, 12L gives
                    // 12.0.
                    result = Double.valueOf(fieldvalue.toString());
                } else {
                    throw new SaRMISystemException(
                            " Invalid value for the field ' " + fieldName + "'");
                }
                break;
            case SaConstants.FT_DATETIME:
            // Hijri dates share the yyyy-MM-dd HH:mm:ss pattern, and no calendar conversion is
            // done here.
            case SaConstants.FT_HIJRIDATE:
                result = toDateTime(fieldvalue, fieldName);
                break;
            default:
                throw new SaRMISystemException(
                        " Invalid value for the field " + fieldName);
            }
        }
        // Null only when the names did not match, since every matched path either assigns a value
        // or throws.
        return result;
    }
}
