/*
 * Stores converters by source class and then by target class, which subclasses fill through
 * addConverter, and answers lookups from that table. A lookup tries the source's own rows first,
 * then every source key that is the class itself or a supertype, in registration order. Each
 * visited supertype's rows are copied into the source's own map. Since lookups write to the maps,
 * the public methods synchronize on the instance.
 */
package com.sydador.util.conversion;

import com.sydador.common.lang.conversion.Converter;
import com.sydador.common.lang.unsafe.Unsafe;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public abstract class DefaultConversionManager implements ConversionManager {
	/**
	 * Both levels are LinkedHashMaps, so registration order decides which row wins when several
	 * match; any lookup also stores an empty inner map for a source class it has not seen.
	 */
	private final Map<Class<?>, Map<Class<?>, Converter<?, ?>>> converters;

	public DefaultConversionManager() {
		this.converters = new LinkedHashMap<Class<?>, Map<Class<?>, Converter<?, ?>>>();
	}

	protected synchronized <SourceType, TargetType> void addConverter(final Class<SourceType> sourceTypeClass,
			final Class<TargetType> targetTypeClass, final Converter<SourceType, TargetType> converter) {
		// Registering the same source and target pair again replaces the earlier converter but
		// keeps the key's place in iteration order.
		this.getConverterMap(sourceTypeClass).put(targetTypeClass, converter);
	}

	private synchronized <SourceType> Map<Class<?>, Converter<?, ?>> getConverterMap(final Class<SourceType> sourceTypeClass) {
		Map<Class<?>, Converter<?, ?>> result = this.converters.get(sourceTypeClass);
		if (result == null) {
			result = new LinkedHashMap<>();
			this.converters.put(sourceTypeClass, result);
		}

		return result;
	}

	@Override
	public synchronized <SourceType, TargetType> Converter<SourceType, TargetType> getConverter(
			final Class<SourceType> sourceClass, final Class<TargetType> targetClass) {
		final Map<Class<?>, Converter<?, ?>> directConverters = this.getConverterMap(sourceClass);
		Converter<SourceType, TargetType> result;

		result = this.findConverterInMap(targetClass, directConverters);
		if (result != null) {
			return result;
		}

		// Each matching key, the source's own included, has its rows copied into the source's map
		// before the search, so later calls find them directly; a Long source with no rows, for
		// instance, reaches a Number key this way.
		for (final Entry<Class<?>, Map<Class<?>, Converter<?, ?>>> entry : this.converters.entrySet()) {
			if (!entry.getKey().isAssignableFrom(sourceClass)) {
				continue;
			}

			final Map<Class<?>, Converter<?, ?>> superClassConverters = entry.getValue();
			directConverters.putAll(superClassConverters);
			result = this.findConverterInMap(targetClass, superClassConverters);
			if (result != null) {
				return result;
			}
		}

		return null;
	}

	protected <SourceType, TargetType> Converter<SourceType, TargetType> findConverterInMap(
			final Class<TargetType> targetClass, final Map<Class<?>, Converter<?, ?>> converterMap) {
		Converter<SourceType, TargetType> result = Unsafe.cast(converterMap.get(targetClass));
		if (result != null) {
			return result;
		}

		// The fallback takes the first row, in insertion order, whose target is the requested
		// class or a subtype, so asking for Object returns the map's first row.
		for (final Entry<Class<?>, Converter<?, ?>> entry : converterMap.entrySet()) {
			if (targetClass.isAssignableFrom(entry.getKey())) {
				return Unsafe.<Converter<SourceType, TargetType>> cast(entry.getValue());
			}
		}

		return null;
	}

	@Override
	public synchronized <SourceType> Converter<SourceType, ?> getDefaultConverterFrom(final Class<SourceType> sourceClass) {
		final Map<Class<?>, Converter<?, ?>> directConverters = this.getConverterMap(sourceClass);
		// The default is the first converter registered for the source, else the first row of the
		// first non-empty supertype map in key order; it is null when neither exists.
		if (!directConverters.isEmpty()) {
			return Unsafe.<Converter<SourceType, ?>> cast(directConverters.values().iterator().next());
		}

		for (final Entry<Class<?>, Map<Class<?>, Converter<?, ?>>> entry : this.converters.entrySet()) {
			if (!entry.getKey().isAssignableFrom(sourceClass)) {
				continue;
			}

			final Map<Class<?>, Converter<?, ?>> superClassConverters = entry.getValue();
			directConverters.putAll(superClassConverters);
			if (!superClassConverters.isEmpty()) {
				return Unsafe.<Converter<SourceType, ?>> cast(superClassConverters.values().iterator().next());
			}
		}

		return null;
	}
}
