package com.sydador.util;

/**
 * Class can be used to calculate file sizes in various granularities, convert
 * file sizes to bytes, display those nicely and calculate bytes from it.<br>
 * All methods start from bytes.
 * 
 */
public final class FileSizeCalcer {

	/**
	 * Enum with potencies for different file sizes.
	 * 
	 */
	public enum FileSize {
		/**
		 * The exponent is the power of the factor making up one unit; plain bytes have no prefix.
		 */
		B(0, ""), KB(1, "K"), MB(2, "M"), GB(3, "G"), TB(4, "T"), PB(5, "P");

		private final int calcExponent;
		private final String siPrefix;

		FileSize(final int exponent, final String siPrefix) {
			this.calcExponent = exponent;
			this.siPrefix = siPrefix;
		}

		/**
		 * @return calculation exponent
		 */
		public int exponent() {
			return this.calcExponent;
		}

		/**
		 * @return SI-Prefix
		 */
		public String getSiPrefix() {
			return this.siPrefix;
		}
	}

	/**
	 * Enum with factors (base) for file size calculations.
	 * 
	 */
	public enum CalcFactor {
		/**
		 * 1024 gives binary units such as KiB, 1000 decimal units such as KB.
		 */
		KIBI_FACTOR(1024), KILO_FACTOR(1000);

		private final int calcFactor;

		CalcFactor(final int factor) {
			this.calcFactor = factor;
		}

		/**
		 * @return the desired calculation factor
		 */
		public int factor() {
			return this.calcFactor;
		}
	}

	private FileSizeCalcer() {
	}

	/**
	 * Calculate file size
	 * 
	 * @param bytes
	 *            file size in bytes
	 * @param factor
	 *            base to be used for calculation (usually 1024)
	 * @param potency
	 *            specifies the result size, e.g. KB, MB
	 * @return the file size in specified potency
	 */
	public static double getSize(final long bytes, final CalcFactor factor, final FileSize potency) {
		// For example 1536 bytes with KIBI_FACTOR and KB give 1536 / 1024^1 = 1.5.
		return bytes / (Math.pow(factor.factor(), potency.exponent()));
	}

	public static double getKB(final long bytes) {
		return getSize(bytes, CalcFactor.KIBI_FACTOR, FileSize.KB);
	}

	public static double getMB(final long bytes) {
		return getSize(bytes, CalcFactor.KIBI_FACTOR, FileSize.MB);
	}

	public static double getGB(final long bytes) {
		return getSize(bytes, CalcFactor.KIBI_FACTOR, FileSize.GB);
	}

	public static double getTB(final long bytes) {
		return getSize(bytes, CalcFactor.KIBI_FACTOR, FileSize.TB);
	}

	public static double getPB(final long bytes) {
		return getSize(bytes, CalcFactor.KIBI_FACTOR, FileSize.PB);
	}

	public static long getBytesFromMB(final double mb) {
		return getBytes(mb, CalcFactor.KIBI_FACTOR, FileSize.MB);
	}

	public static long getBytesFromKB(final double kb) {
		return getBytes(kb, CalcFactor.KIBI_FACTOR, FileSize.KB);
	}

	public static long getBytes(final double size, final CalcFactor factor, final FileSize potency) {
		// The cast truncates toward zero: 1.5 MB gives 1572864 bytes, 0.0001 KB gives 0; results
		// beyond Long.MAX_VALUE are clamped to it.
		return (long) (size * Math.pow(factor.factor(), potency.exponent()));
	}

	/**
	 * Returns a readable string representation of the size that is rounded to
	 * an integer value and is provided with the correct SI prefix.
	 * 
	 * @param bytes
	 * @param calculationUnit
	 *            either {@link CalcFactor.KIBI_FACTOR KIB} or
	 *            {@link CalcFactor.KILO_FACTOR KB} standard
	 * @return nice string representation
	 */
	public static String getNiceSize(final long bytes, final CalcFactor calculationUnit) {
		final double ret;
		final String potency;

		final int factor = calculationUnit.factor();
		// Each unit is used while the size is below the next power of the factor; negative sizes
		// stay in bytes.
		if (bytes < Math.pow(factor, FileSize.KB.exponent())) {
			ret = bytes;
			potency = FileSizeCalcer.getUnit(calculationUnit, FileSize.B);
		} else if (bytes < Math.pow(factor, FileSize.MB.exponent())) {
			ret = getSize(bytes, calculationUnit, FileSize.KB);
			potency = FileSizeCalcer.getUnit(calculationUnit, FileSize.KB);
		} else if (bytes < Math.pow(factor, FileSize.GB.exponent())) {
			ret = getSize(bytes, calculationUnit, FileSize.MB);
			potency = FileSizeCalcer.getUnit(calculationUnit, FileSize.MB);
		} else if (bytes < Math.pow(factor, FileSize.TB.exponent())) {
			ret = getSize(bytes, calculationUnit, FileSize.GB);
			potency = FileSizeCalcer.getUnit(calculationUnit, FileSize.GB);
		} else if (bytes < Math.pow(factor, FileSize.PB.exponent())) {
			ret = getSize(bytes, calculationUnit, FileSize.TB);
			potency = FileSizeCalcer.getUnit(calculationUnit, FileSize.TB);
		} else {
			ret = getSize(bytes, calculationUnit, FileSize.PB);
			potency = FileSizeCalcer.getUnit(calculationUnit, FileSize.PB);
		}
		// Rounding happens after the unit is chosen, so 1048575 bytes with KIBI_FACTOR show as
		// "1024 KiB", and 1536 bytes as "2 KiB".
		return (String.valueOf(Math.round(ret)) + " " + potency);
	}

	private static String getUnit(final CalcFactor cf, final FileSize potency) {
		final StringBuilder unit = new StringBuilder(potency.getSiPrefix());
		switch (cf) {
		case KIBI_FACTOR:
			// Binary units get "iB" except plain bytes; decimal units keep the upper-case "K"
			// prefix, as in "KB".
			unit.append(potency == FileSize.B ? "B" : "iB");
			break;
		case KILO_FACTOR:
			unit.append("B");
			break;
		// Not reached with the two existing factors; a new factor would get the bare prefix.
		default:
			break;
		}
		return unit.toString();
	}
}
