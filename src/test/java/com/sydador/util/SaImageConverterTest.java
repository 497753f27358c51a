/*
 * Draws a 4 by 3 white image with one red pixel, writes it as BMP with ImageIO, and passes both
 * the BMP bytes and a headerless DIB copy to SaImageConverter. Each result must keep the width,
 * make the white corners fully transparent, and keep the red pixel opaque. An all-zero 40-byte DIB
 * gives null, and three bytes passed as a BMP throw SaImageConverterException.
 */
package com.sydador.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.sydador.exception.SaImageConverterException;
import com.sydador.util.SaImageConverter.ImageFormat;

/**
 * BMP and DIB images converted to PNG images whose background (the top left colour) is transparent.
 */
public class SaImageConverterTest {

	static {
		// The static initializer runs before the tests, so BufferedImage and ImageIO work in
		// headless mode without a display.
		System.setProperty("java.awt.headless", "true");
	}

	private static final int WHITE = 0xFFFFFFFF;
	private static final int RED = 0xFFFF0000;

	@Test
	public void bmpAndDibBecomeTransparentPng() throws Exception {
		BufferedImage source = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 4; x++) {
			for (int y = 0; y < 3; y++) {
				source.setRGB(x, y, x == 2 && y == 1 ? RED : WHITE);
			}
		}
		ByteArrayOutputStream bmp = new ByteArrayOutputStream();
		ImageIO.write(source, "bmp", bmp);
		// Dropping the 14-byte BMP file header leaves the DIB, which is the info header followed
		// by the pixel data.
		byte[] dib = Arrays.copyOfRange(bmp.toByteArray(), 14, bmp.size());

		for (BufferedImage image : new BufferedImage[] { SaImageConverter.bmpToBufferedImage(bmp.toByteArray(), ImageFormat.PNG),
				SaImageConverter.dibToBufferedImage(dib, ImageFormat.PNG) }) {
			assertEquals(4, image.getWidth());
			// >>> 24 takes the alpha byte, where 0 means fully transparent; (0,0) and (3,2) are
			// white corners of the source.
			assertEquals(0, image.getRGB(0, 0) >>> 24);
			assertEquals(0, image.getRGB(3, 2) >>> 24);
			// RED has full alpha, so this checks that the red pixel stays opaque and keeps its
			// colour.
			assertEquals(RED, image.getRGB(2, 1));
		}
		assertNull(SaImageConverter.dibToBufferedImage(new byte[40], ImageFormat.PNG));
	}

	@Test(expected = SaImageConverterException.class)
	public void invalidBmpIsRefused() throws Exception {
		SaImageConverter.bmpToBufferedImage(new byte[] { 1, 2, 3 }, ImageFormat.PNG);
	}
}
