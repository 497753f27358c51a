package com.sydador.jni;

import com.sydador.constants.SaConstants.SaFieldType;
import com.sydador.intf.SaValue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

/**
 * SaValue implementation: one value of an index field, typed with a
 * {@link SaFieldType} code. It travels over RMI inside a property value.
 */
public class SaJNIValue implements Serializable, SaValue {

	private static final long serialVersionUID = 2817435519027713512L;

	/** The field type code (see {@link SaFieldType#getType()}). */
	private int valueType;

	/** String, Integer, Double, Boolean, Date or byte[]; null for a null value. */
	private final Serializable value;

	/**
	 * Creates a string value.
	 * @param val the string
	 * @param type the field type code
	 */
	public SaJNIValue(final String val, final int type) {
		this.value = val;
		this.valueType = type;
	}

	/**
	 * Creates an integer value.
	 * @param val the integer
	 */
	public SaJNIValue(final int val) {
		this(val, SaFieldType.FT_INTEGER.getType());
	}

	/**
	 * Creates an integer value of the given type (integer or counter).
	 * @param val the integer
	 * @param type the field type code
	 */
	public SaJNIValue(final int val, final int type) {
		this.value = Integer.valueOf(val);
		this.valueType = type;
	}

	/**
	 * Creates a double value.
	 * @param val the double
	 */
	public SaJNIValue(final double val) {
		this(val, SaFieldType.FT_DOUBLE.getType());
	}

	/**
	 * Creates a double value of the given type (double or currency).
	 * @param val the double
	 * @param type the field type code
	 */
	public SaJNIValue(final double val, final int type) {
		this.value = Double.valueOf(val);
		this.valueType = type;
	}

	/**
	 * Creates a boolean value.
	 * @param val the boolean
	 */
	public SaJNIValue(final boolean val) {
		this.value = Boolean.valueOf(val);
		this.valueType = SaFieldType.FT_BOOLEAN.getType();
	}

	/**
	 * Creates a date value of the given type (date, time, datetime or hijri date).
	 * @param val the date
	 * @param type the field type code
	 */
	public SaJNIValue(final Date val, final int type) {
		// The date is copied, so later changes to the caller's Date do not reach this value.
		this.value = val == null ? null : new Date(val.getTime());
		this.valueType = type;
	}

	/**
	 * Creates a value of the given field type from a raw value (as read from a
	 * database row): numbers, booleans, dates, calendars, byte arrays or strings.
	 * @param val the raw value, may be null
	 * @param type the field type
	 * @throws IllegalArgumentException if the value does not fit the type
	 */
	public SaJNIValue(final Object val, final SaFieldType type) {
		this.valueType = type.getType();
		if (val == null) {
			this.value = null;
			return;
		}
		switch (type) {
		case FT_INTEGER:
		case FT_COUNTER:
			// Numbers are truncated and strings trimmed: 3.9 gives 3, and " 42 " gives 42. An
			// unparsable string throws NumberFormatException, which is an
			// IllegalArgumentException.
			this.value = val instanceof Number ? Integer.valueOf(((Number) val).intValue())
					: Integer.valueOf(val.toString().trim());
			break;
		case FT_DOUBLE:
		case FT_CURRENCY:
			this.value = val instanceof Number ? Double.valueOf(((Number) val).doubleValue())
					: Double.valueOf(val.toString().trim());
			break;
		case FT_BOOLEAN:
			// A number is true when non-zero. A string is true only for "true" in any case, so "1"
			// gives false.
			this.value = val instanceof Number ? Boolean.valueOf(((Number) val).intValue() != 0)
					: Boolean.valueOf(val.toString().trim());
			break;
		case FT_DATE:
		case FT_TIME:
		case FT_DATETIME:
		case FT_HIJRIDATE:
			if (val instanceof Date) {
				this.value = new Date(((Date) val).getTime());
			} else if (val instanceof Calendar) {
				// Calendar.getTime returns a new Date, so no extra copy is made here.
				this.value = ((Calendar) val).getTime();
			} else {
				throw new IllegalArgumentException("no date for field type " + type + ": " + val);
			}
			break;
		case FT_BINARY:
		case FT_THUMBNAIL:
			if (!(val instanceof byte[])) {
				throw new IllegalArgumentException("no binary data for field type " + type + ": " + val);
			}
			// Cloned so that the caller's array and this value stay independent.
			this.value = ((byte[]) val).clone();
			break;
		default:
			// Any other field type keeps the raw value's string form.
			this.value = val.toString();
		}
	}

	@Override
	public boolean getBoolValue() {
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		if (value instanceof Number) {
			return ((Number) value).intValue() != 0;
		}
		// Strings other than "true" in any case, dates, binary data and null all give false.
		return value instanceof String && Boolean.parseBoolean((String) value);
	}

	@Override
	public double getFloatValue() {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		// A string that is not a number throws NumberFormatException. Dates, binary data and null
		// give 0.
		return value instanceof String ? Double.parseDouble(((String) value).trim()) : 0;
	}

	@Override
	public int getIntValue() {
		if (value instanceof Number) {
			// A double is truncated toward zero: 2.7 gives 2.
			return ((Number) value).intValue();
		}
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue() ? 1 : 0;
		}
		return value instanceof String ? Integer.parseInt(((String) value).trim()) : 0;
	}

	/**
	 * Returns the value as string, null for a null value.
	 */
	@Override
	public String getStringValue() {
		// Differs from asString, which returns "" for a null value.
		return value == null ? null : asString();
	}

	@Override
	public int getValueType() {
		return valueType;
	}

	/**
	 * Returns a date value split up as the native layer takes it: year, month
	 * (1-12), day, hour, minute, second, millisecond; null for other values.
	 */
	@Override
	public short[] getDateValue() {
		final Calendar cal = getCalendarValue();
		if (cal == null) {
			return null;
		}
		// Calendar months start at 0, so one is added and January becomes 1.
		return new short[] {(short) cal.get(Calendar.YEAR), (short) (cal.get(Calendar.MONTH) + 1),
				(short) cal.get(Calendar.DAY_OF_MONTH), (short) cal.get(Calendar.HOUR_OF_DAY),
				(short) cal.get(Calendar.MINUTE), (short) cal.get(Calendar.SECOND),
				(short) cal.get(Calendar.MILLISECOND)};
	}

	/**
	 * Returns a date value as calendar, null for other values.
	 */
	@Override
	public Calendar getCalendarValue() {
		if (!(value instanceof Date)) {
			return null;
		}
		// Uses the default time zone, as does the date formatting in asString.
		final Calendar cal = Calendar.getInstance();
		cal.setTime((Date) value);
		return cal;
	}

	/**
	 * Returns a binary value, null for other values.
	 */
	@Override
	public byte[] getBinaryValue() {
		return value instanceof byte[] ? ((byte[]) value).clone() : null;
	}

	/**
	 * Returns a stream over a binary value, null for other values.
	 */
	@Override
	public InputStream getStreamValue() {
		// Unlike getBinaryValue, the stream reads the internal array without copying it.
		return value instanceof byte[] ? new ByteArrayInputStream((byte[]) value) : null;
	}

	/**
	 * Returns the value as string: dates in the format the field type is
	 * entered in (yyyy-MM-dd, HH:mm:ss, ddMMyy or yyyy-MM-dd HH:mm:ss), binary
	 * data in Base64, an empty string for a null value.
	 */
	@Override
	public String asString() {
		if (value == null) {
			return "";
		}
		if (value instanceof Date) {
			// SimpleDateFormat is not thread-safe, so a new one is created per call rather than
			// shared.
			return new SimpleDateFormat(getDatePattern()).format((Date) value);
		}
		if (value instanceof byte[]) {
			return Base64.getEncoder().encodeToString((byte[]) value);
		}
		return value.toString();
	}

	/**
	 * The pattern follows the current type code, so setValueType changes how a stored date is
	 * printed.
	 */
	private String getDatePattern() {
		if (valueType == SaFieldType.FT_DATE.getType()) {
			return "yyyy-MM-dd";
		} else if (valueType == SaFieldType.FT_TIME.getType()) {
			return "HH:mm:ss";
		} else if (valueType == SaFieldType.FT_HIJRIDATE.getType()) {
			return "ddMMyy";
		}
		return "yyyy-MM-dd HH:mm:ss";
	}

	@Override
	public boolean isNull() {
		return value == null;
	}

	@Override
	public void setValueType(final int type) {
		this.valueType = type;
	}

	/**
	 * Two values have equal content if they have the same type and string form.
	 */
	@Override
	public boolean equalsContent(final SaValue other) {
		// Compares the string forms, so an Integer 1 and a String "1" of the same type are equal.
		// The isNull check keeps a null value apart from an empty string.
		return other != null && other.getValueType() == valueType && other.isNull() == isNull()
				&& other.asString().equals(asString());
	}

	/**
	 * Returns String representation for easy debugging.
	 */
	@Override
	public String toString() {
		return "type=" + valueType + ", value=" + asString();
	}
}
