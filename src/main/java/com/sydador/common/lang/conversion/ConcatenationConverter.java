package com.sydador.common.lang.conversion;

/**
 * Runs two converters one after the other: the result of the first is the source of the second.
 *
 * @param <SourceType> the type converted from.
 * @param <IntermediateType> the type the first converter yields.
 * @param <TargetType> the type converted to.
 */
public class ConcatenationConverter<SourceType, IntermediateType, TargetType> implements
		Converter<SourceType, TargetType> {

	/**
	 * The wildcards let first yield a subtype of IntermediateType and let second accept a
	 * supertype of it.
	 */
	private final Converter<? super SourceType, ? extends IntermediateType> first;
	private final Converter<? super IntermediateType, ? extends TargetType> second;

	/**
	 * @param first the converter applied first.
	 * @param second the converter applied to the result of the first.
	 */
	public ConcatenationConverter(final Converter<? super SourceType, ? extends IntermediateType> first,
			final Converter<? super IntermediateType, ? extends TargetType> second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * @param first the converter applied first.
	 * @param second the converter applied to the result of the first.
	 * @return a converter running both in turn.
	 */
	public static <SourceType, IntermediateType, TargetType> Converter<SourceType, TargetType> concatenate(
			final Converter<? super SourceType, ? extends IntermediateType> first,
			final Converter<? super IntermediateType, ? extends TargetType> second) {
		// A static factory so the caller's type arguments are inferred rather than spelled out.
		return new ConcatenationConverter<SourceType, IntermediateType, TargetType>(first, second);
	}

	@Override
	public TargetType convert(final SourceType source) {
		// first always runs before second; a null result from first is passed to second unchanged.
		return this.second.convert(this.first.convert(source));
	}
}
