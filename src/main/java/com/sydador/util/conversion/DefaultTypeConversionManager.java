/*
 * Fills the inherited converter table in the constructor with a fixed set of rows for numbers,
 * strings and characters, calendars and dates, primitive and wrapper arrays, date arrays and
 * lists. Registration order matters here: a source's first row is what getDefaultConverterFrom
 * returns, and the order of source keys is the order in which supertype keys are tried. Several
 * array and list converters are built with concatenate from two stages. The date-array and
 * list-to-array converters receive this manager and an element target class.
 */
package com.sydador.util.conversion;

import static com.sydador.common.lang.conversion.ConcatenationConverter.concatenate;

import com.sydador.common.lang.conversion.IdentityConverter;
import com.sydador.common.lang.conversion.array.ArrayListConverter;
import com.sydador.common.lang.conversion.array.ArrayToArrayConverter;
import com.sydador.common.lang.conversion.array.ByteArrayIntArrayConverter;
import com.sydador.common.lang.conversion.array.DoubleArrayDoubleWrapperConverter;
import com.sydador.common.lang.conversion.array.DoubleArrayFloatArrayConverter;
import com.sydador.common.lang.conversion.array.DoubleWrapperArrayDoubleConverter;
import com.sydador.common.lang.conversion.array.FloatArrayDoubleArrayConverter;
import com.sydador.common.lang.conversion.array.IntArrayByteArrayConverter;
import com.sydador.common.lang.conversion.array.IntArrayIntegerArrayConverter;
import com.sydador.common.lang.conversion.array.IntArrayLongArrayConverter;
import com.sydador.common.lang.conversion.array.IntArrayShortArrayConverter;
import com.sydador.common.lang.conversion.array.IntegerArrayIntArrayConverter;
import com.sydador.common.lang.conversion.array.LongArrayIntArrayConverter;
import com.sydador.common.lang.conversion.array.ShortArrayIntArrayConverter;
import com.sydador.common.lang.conversion.array.factory.ByteArrayFactory;
import com.sydador.common.lang.conversion.array.factory.CalendarArrayFactory;
import com.sydador.common.lang.conversion.array.factory.DateArrayFactory;
import com.sydador.common.lang.conversion.array.factory.DoubleArrayFactory;
import com.sydador.common.lang.conversion.array.factory.FloatArrayFactory;
import com.sydador.common.lang.conversion.array.factory.IntegerArrayFactory;
import com.sydador.common.lang.conversion.array.factory.LongArrayFactory;
import com.sydador.common.lang.conversion.array.factory.ShortArrayFactory;
import com.sydador.common.lang.conversion.array.factory.SqlDateArrayFactory;
import com.sydador.common.lang.conversion.array.factory.StringArrayFactory;
import com.sydador.common.lang.conversion.array.factory.TimeArrayFactory;
import com.sydador.common.lang.conversion.array.factory.TimestampArrayFactory;
import com.sydador.common.lang.conversion.primitive.CharacterStringConverter;
import com.sydador.common.lang.conversion.primitive.NumberByteConverter;
import com.sydador.common.lang.conversion.primitive.NumberDoubleConverter;
import com.sydador.common.lang.conversion.primitive.NumberFloatConverter;
import com.sydador.common.lang.conversion.primitive.NumberIntegerConverter;
import com.sydador.common.lang.conversion.primitive.NumberLongConverter;
import com.sydador.common.lang.conversion.primitive.NumberShortConverter;
import com.sydador.common.lang.conversion.time.CalendarDateConverter;
import com.sydador.common.lang.conversion.time.CalendarSqlDateConverter;
import com.sydador.common.lang.conversion.time.CalendarTimeConverter;
import com.sydador.common.lang.conversion.time.CalendarTimestampConverter;
import com.sydador.common.lang.conversion.time.DateCalendarConverter;
import com.sydador.common.lang.unsafe.Unsafe;
import com.sydador.util.conversion.array.GenericArrayConverter;
import com.sydador.util.conversion.array.ListTypedArrayConverter;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DefaultTypeConversionManager extends DefaultConversionManager implements ConversionManager {
	public DefaultTypeConversionManager() {
		// Number to int conversions

		this.addConverter(Number.class, int.class, new NumberIntegerConverter());
		// Number keys reach reference sources only: Number.class.isAssignableFrom is true for Long
		// or BigDecimal but false for every primitive class, so getConverter(Long.class,
		// int.class) lands on these Number rows.
		this.addConverter(Number.class, Integer.class, new NumberIntegerConverter());

		// A primitive class only matches itself in isAssignableFrom, so each primitive source
		// needs its own rows; without this line, getConverter(byte.class, int.class) would return
		// null.
		this.addConverter(byte.class, int.class, new NumberIntegerConverter());
		this.addConverter(short.class, int.class, new NumberIntegerConverter());
		// This is the first row with an int source, so getDefaultConverterFrom(int.class) returns
		// this int-to-int converter.
		this.addConverter(int.class, int.class, new NumberIntegerConverter());
		this.addConverter(int.class, Integer.class, new NumberIntegerConverter());
		this.addConverter(long.class, int.class, new NumberIntegerConverter());
		// Because it is registered before double's other rows, this int target is also what
		// getDefaultConverterFrom(double.class) returns.
		this.addConverter(double.class, int.class, new NumberIntegerConverter());
		this.addConverter(float.class, int.class, new NumberIntegerConverter());

		this.addConverter(int.class, byte.class, new NumberByteConverter());
		this.addConverter(int.class, Byte.class, new NumberByteConverter());
		this.addConverter(int.class, short.class, new NumberShortConverter());
		this.addConverter(int.class, Short.class, new NumberShortConverter());
		this.addConverter(int.class, long.class, new NumberLongConverter());
		this.addConverter(int.class, Long.class, new NumberLongConverter());
		// The int-to-double pair is registered again below; that later put replaces this converter
		// but leaves the key at this position in int's map.
		this.addConverter(int.class, double.class, new NumberDoubleConverter());
		this.addConverter(int.class, Double.class, new NumberDoubleConverter());
		this.addConverter(int.class, float.class, new NumberFloatConverter());
		this.addConverter(int.class, Float.class, new NumberFloatConverter());

		// Integer has no int or Integer row here, so getConverter(Integer.class, int.class) misses
		// Integer's own map (a primitive target accepts only itself), then finds the Number row
		// and copies Number's rows into Integer's map.
		this.addConverter(Integer.class, byte.class, new NumberByteConverter());
		this.addConverter(Integer.class, Byte.class, new NumberByteConverter());
		this.addConverter(Integer.class, short.class, new NumberShortConverter());
		this.addConverter(Integer.class, Short.class, new NumberShortConverter());
		this.addConverter(Integer.class, long.class, new NumberLongConverter());
		this.addConverter(Integer.class, Long.class, new NumberLongConverter());
		this.addConverter(Integer.class, double.class, new NumberDoubleConverter());
		this.addConverter(Integer.class, Double.class, new NumberDoubleConverter());
		this.addConverter(Integer.class, float.class, new NumberFloatConverter());
		this.addConverter(Integer.class, Float.class, new NumberFloatConverter());

		// Number to double conversions

		this.addConverter(Number.class, double.class, new NumberDoubleConverter());
		this.addConverter(Number.class, Double.class, new NumberDoubleConverter());

		this.addConverter(byte.class, double.class, new NumberDoubleConverter());
		this.addConverter(short.class, double.class, new NumberDoubleConverter());
		this.addConverter(int.class, double.class, new NumberDoubleConverter());
		this.addConverter(long.class, double.class, new NumberDoubleConverter());
		this.addConverter(double.class, double.class, new NumberDoubleConverter());
		this.addConverter(float.class, double.class, new NumberDoubleConverter());

		this.addConverter(double.class, byte.class, new NumberByteConverter());
		this.addConverter(double.class, Byte.class, new NumberByteConverter());
		this.addConverter(double.class, short.class, new NumberShortConverter());
		this.addConverter(double.class, Short.class, new NumberShortConverter());
		this.addConverter(double.class, long.class, new NumberLongConverter());
		this.addConverter(double.class, Long.class, new NumberLongConverter());
		// This is the second double-to-double registration; it replaces the earlier converter
		// without moving the key.
		this.addConverter(double.class, double.class, new NumberDoubleConverter());
		this.addConverter(double.class, Double.class, new NumberDoubleConverter());
		this.addConverter(double.class, float.class, new NumberFloatConverter());
		this.addConverter(double.class, Float.class, new NumberFloatConverter());

		// The Double rows mirror the Integer ones, but they add an exact Double-to-Double row, so
		// that request is answered without the Number fallback.
		this.addConverter(Double.class, byte.class, new NumberByteConverter());
		this.addConverter(Double.class, Byte.class, new NumberByteConverter());
		this.addConverter(Double.class, short.class, new NumberShortConverter());
		this.addConverter(Double.class, Short.class, new NumberShortConverter());
		this.addConverter(Double.class, long.class, new NumberLongConverter());
		this.addConverter(Double.class, Long.class, new NumberLongConverter());
		this.addConverter(Double.class, double.class, new NumberDoubleConverter());
		this.addConverter(Double.class, Double.class, new NumberDoubleConverter());
		this.addConverter(Double.class, float.class, new NumberFloatConverter());
		this.addConverter(Double.class, Float.class, new NumberFloatConverter());

		// String conversions and special types

		this.addConverter(String.class, String.class, new IdentityConverter<String>());
		// Character and char need separate rows because the primitive char class never matches the
		// Character key.
		this.addConverter(Character.class, String.class, new CharacterStringConverter());
		this.addConverter(char.class, String.class, new CharacterStringConverter());

		// Date and Calendar conversions

		this.addConverter(Calendar.class, Calendar.class, new IdentityConverter<Calendar>());

		// java.sql.Date, Time and Timestamp extend java.util.Date, and none has rows of its own,
		// so each reaches this Date key through the supertype search.
		this.addConverter(Date.class, Calendar.class, new DateCalendarConverter());
		this.addConverter(Calendar.class, Date.class, new CalendarDateConverter());
		this.addConverter(Calendar.class, java.sql.Date.class, new CalendarSqlDateConverter());
		this.addConverter(Calendar.class, Time.class, new CalendarTimeConverter());
		this.addConverter(Calendar.class, Timestamp.class, new CalendarTimestampConverter());

		// Primitive array conversions

		this.addConverter(byte[].class, int[].class, new ByteArrayIntArrayConverter());
		this.addConverter(short[].class, int[].class, new ShortArrayIntArrayConverter());
		// Registered before int[]'s other rows, the identity converter is the default for int[].
		this.addConverter(int[].class, int[].class, new IdentityConverter<int[]>());
		this.addConverter(long[].class, int[].class, new LongArrayIntArrayConverter());
		this.addConverter(int[].class, byte[].class, new IntArrayByteArrayConverter());
		this.addConverter(int[].class, short[].class, new IntArrayShortArrayConverter());
		this.addConverter(int[].class, long[].class, new IntArrayLongArrayConverter());

		// Built with concatenate from an ArrayToArrayConverter typed to yield Integer[], made from
		// NumberIntegerConverter and IntegerArrayFactory, and from IntegerArrayIntArrayConverter,
		// whose type starts from Integer[]; the Short[] and Long[] rows follow the same pattern.
		this.addConverter(Byte[].class, int[].class, concatenate(
				new ArrayToArrayConverter<byte[], Integer[]>(new NumberIntegerConverter(), new IntegerArrayFactory()),
				new IntegerArrayIntArrayConverter()));
		// The reverse direction puts the stages the other way round: IntArrayIntegerArrayConverter
		// first, then an ArrayToArrayConverter typed to yield Byte[] from NumberByteConverter and
		// ByteArrayFactory.
		this.addConverter(int[].class, Byte[].class, concatenate(new IntArrayIntegerArrayConverter(),
				new ArrayToArrayConverter<int[], Byte[]>(new NumberByteConverter(), new ByteArrayFactory())));
		this.addConverter(Short[].class, int[].class, concatenate(
				new ArrayToArrayConverter<short[], Integer[]>(new NumberIntegerConverter(), new IntegerArrayFactory()),
				new IntegerArrayIntArrayConverter()));
		this.addConverter(int[].class, Short[].class, concatenate(new IntArrayIntegerArrayConverter(),
				new ArrayToArrayConverter<int[], Short[]>(new NumberShortConverter(), new ShortArrayFactory())));
		this.addConverter(Integer[].class, int[].class, new IntegerArrayIntArrayConverter());
		this.addConverter(int[].class, Integer[].class, new IntArrayIntegerArrayConverter());
		this.addConverter(Long[].class, int[].class, concatenate(
				new ArrayToArrayConverter<long[], Integer[]>(new NumberIntegerConverter(), new IntegerArrayFactory()),
				new IntegerArrayIntArrayConverter()));
		this.addConverter(int[].class, Long[].class, concatenate(new IntArrayIntegerArrayConverter(),
				new ArrayToArrayConverter<int[], Long[]>(new NumberLongConverter(), new LongArrayFactory())));

		// The float side has no identity row, so getConverter(float[].class, float[].class) finds
		// neither a direct row nor any matching key and returns null.
		this.addConverter(float[].class, double[].class, new FloatArrayDoubleArrayConverter());
		this.addConverter(double[].class, double[].class, new IdentityConverter<double[]>());
		this.addConverter(double[].class, float[].class, new DoubleArrayFloatArrayConverter());

		// Float[] reaches double[] through a Double[] stage, the type that
		// DoubleWrapperArrayDoubleConverter accepts in the row below.
		this.addConverter(Float[].class, double[].class, concatenate(
				new ArrayToArrayConverter<float[], Double[]>(new NumberDoubleConverter(), new DoubleArrayFactory()),
				new DoubleWrapperArrayDoubleConverter()));
		this.addConverter(Double[].class, double[].class, new DoubleWrapperArrayDoubleConverter());
		this.addConverter(double[].class, Double[].class, new DoubleArrayDoubleWrapperConverter());
		// The reverse path goes from double[] to Double[] first, then through an
		// ArrayToArrayConverter typed to yield Float[] from NumberFloatConverter and
		// FloatArrayFactory.
		this.addConverter(double[].class, Float[].class, concatenate(new DoubleArrayDoubleWrapperConverter(),
				new ArrayToArrayConverter<double[], Float[]>(new NumberFloatConverter(), new FloatArrayFactory())));

		// Object array conversions

		this.addConverter(String[].class, String[].class, new IdentityConverter<String[]>());
		this.addConverter(Calendar[].class, Calendar[].class, new IdentityConverter<Calendar[]>());

		// Each GenericArrayConverter gets a factory for the result array, this manager, and the
		// element target class; here every element target is Calendar.
		this.addConverter(Date[].class, Calendar[].class, new GenericArrayConverter<Date, Calendar>(
				new CalendarArrayFactory(), this, Calendar.class));
		// Java arrays are covariant, so Date[].class.isAssignableFrom(Time[].class) holds, but
		// these explicit sql-type rows are found in the direct lookup before any supertype search
		// runs.
		this.addConverter(java.sql.Date[].class, Calendar[].class, new GenericArrayConverter<java.sql.Date, Calendar>(
				new CalendarArrayFactory(), this, Calendar.class));
		this.addConverter(Time[].class, Calendar[].class, new GenericArrayConverter<Time, Calendar>(
				new CalendarArrayFactory(), this, Calendar.class));
		this.addConverter(Timestamp[].class, Calendar[].class, new GenericArrayConverter<Timestamp, Calendar>(
				new CalendarArrayFactory(), this, Calendar.class));

		// Calendar[]'s map holds, in order, the identity, Date[], java.sql.Date[], Time[],
		// Timestamp[] and List rows, so a request for Object[] falls to the assignability scan and
		// returns the identity.
		this.addConverter(Calendar[].class, Date[].class, new GenericArrayConverter<Calendar, Date>(
				new DateArrayFactory(), this, Date.class));
		this.addConverter(Calendar[].class, java.sql.Date[].class, new GenericArrayConverter<Calendar, java.sql.Date>(
				new SqlDateArrayFactory(), this, java.sql.Date.class));
		this.addConverter(Calendar[].class, Time[].class, new GenericArrayConverter<Calendar, Time>(
				new TimeArrayFactory(), this, Time.class));
		this.addConverter(Calendar[].class, Timestamp[].class, new GenericArrayConverter<Calendar, Timestamp>(
				new TimestampArrayFactory(), this, Timestamp.class));

		// List conversions

		this.addConverter(
				List.class,
				int[].class,
				concatenate(
						new ListTypedArrayConverter<Integer>(new GenericArrayConverter<Object, Integer>(
								new IntegerArrayFactory(), this, int.class)), new IntegerArrayIntArrayConverter()));
		// The element target passed is the primitive double.class, which the Number, primitive,
		// Integer and Double rows above register as a target, just as they do int.class for the
		// int[] row.
		this.addConverter(
				List.class,
				double[].class,
				concatenate(
						new ListTypedArrayConverter<Double>(new GenericArrayConverter<Object, Double>(
								new DoubleArrayFactory(), this, double.class)), new DoubleWrapperArrayDoubleConverter()));
		// String elements are requested as String.class, which only the String, Character and char
		// rows register as a target.
		this.addConverter(
				List.class,
				String[].class,
				new ListTypedArrayConverter<String>(new GenericArrayConverter<Object, String>(
						new StringArrayFactory(), this, String.class)));
		this.addConverter(
				List.class,
				Calendar[].class,
				new ListTypedArrayConverter<Calendar>(new GenericArrayConverter<Object, Calendar>(
						new CalendarArrayFactory(), this, Calendar.class)));

		// List.class is a raw Class<List>, so the unchecked cast gives it the Class<List<?>> type
		// that addConverter needs to match the converter's generic target.
		this.addConverter(int[].class, Unsafe.<Class<List<?>>> cast(List.class),
				concatenate(new IntArrayIntegerArrayConverter(), new ArrayListConverter<Integer>()));
		this.addConverter(double[].class, Unsafe.<Class<List<?>>> cast(List.class),
				concatenate(new DoubleArrayDoubleWrapperConverter(), new ArrayListConverter<Double>()));
		// These rows follow each source's earlier rows, so they never become
		// getDefaultConverterFrom's answer for int[], double[], String[] or Calendar[].
		this.addConverter(String[].class, Unsafe.<Class<List<?>>> cast(List.class), new ArrayListConverter<String>());
		this.addConverter(Calendar[].class, Unsafe.<Class<List<?>>> cast(List.class), new ArrayListConverter<Calendar>());
	}
}
