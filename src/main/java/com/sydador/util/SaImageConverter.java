package com.sydador.util;

import com.sydador.exception.SaImageConverterException;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/**
 * Class to handle image conversion like BMP to PNG.
 * 
 */
public final class SaImageConverter {

    private static final int INT_BYTES = 4;
    private static final int BI_BIT_COUNT_MAX = 256;
    private static final int RGBQUAD = 4;
    private static final int BI_BIT_COUNT_16 = 16;
    private static final int BI_BIT_COUNT_24 = 24;
    private static final int BI_BIT_COUNT_32 = 32;
    private static final int BI_BIT_COUNT_8 = 8;
    private static final int BI_BIT_COUNT_4 = 4;
    private static final int BI_BIT_COUNT_1 = 1;
    private static final int OFFSET_NO_PALETTE = 54;
    private static final int OFFSET_1024 = 1024;
    private static final int OFFSET_64 = 64;
    private static final int OFFSET_8 = 8;
    private static final int BI_BIT_COUNT_OFFSET = 14;
    private static final int WORD_BYTES = 2;
    private static final int BYTE_3 = 3;
    private static final int BYTE_2 = 2;
    private static final int BYTE_1 = 1;
    private static final int BYTE_0 = 0;
    private static final int MASK = 255;
    private static final int BI_CLR_USED_OFFSET = 32;
    private static final int DWORD_BYTES = 4;
    private static final int SHIFT_16 = 16;
    private static final int SHIFT_8 = 8;
    private static final int SHIFT_24 = 24;
    private static final int BITMAPFILEHEADER_BYTES = 14;

    private SaImageConverter() {
        //utility class
    }

    /**
     * The supported image formats for the conversion.
     */
    public enum ImageFormat {
        /**
         * PNG format.
         */
        PNG
    }

    /**
     * Converts a byte array which is in BMP format to a {@link BufferedImage}.
     * This method also makes the color of the top left pixel transparent throughout the image.
     * 
     * @param bmp
     *            raw binary bmp data to read the image data from
     * @param imageFormat
     *            the intermediate image format used for the conversion
     * @return A {@link BufferedImage}.
     * @throws IOException
     *             If converting to a byte array fails.
     * @throws SaImageConverterException
     *             If the conversion of the input {@link BufferedImage} failed.
     */
    public static BufferedImage bmpToBufferedImage(final byte[] bmp, final ImageFormat imageFormat)
            throws IOException, SaImageConverterException {

        try {
            final ByteArrayInputStream bmpByteArrayInputStream = new ByteArrayInputStream(bmp);
            // ImageIO.read returns null when no reader recognises the bytes. The getWidth call
            // then throws NullPointerException, which the catch below wraps.
            final BufferedImage thumbBmp = ImageIO.read(bmpByteArrayInputStream);
            bmpByteArrayInputStream.close();

            final int width = thumbBmp.getWidth();
            final int height = thumbBmp.getHeight();

            // retrieve image
            final GraphicsConfiguration gc = thumbBmp.createGraphics().getDeviceConfiguration();
            // The intermediate image supports only fully opaque or fully transparent pixels. The
            // Src composite copies the pixels unblended.
            final BufferedImage thumbIntermediate =
                    gc.createCompatibleImage(width, height, Transparency.BITMASK);

            final Graphics2D g2d = thumbIntermediate.createGraphics();
            g2d.setComposite(AlphaComposite.Src);
            g2d.drawImage(thumbBmp, 0, 0, width, height, null);
            g2d.dispose();

            final ByteArrayOutputStream convertedStream = new ByteArrayOutputStream();
            // The image is encoded to imageFormat and decoded again, so the result has whatever
            // image type that reader produces.
            ImageIO.write(thumbIntermediate, imageFormat.name(), convertedStream);
            final BufferedImage thumbConverted =
                    ImageIO.read(new ByteArrayInputStream(convertedStream.toByteArray()));
            convertedStream.close();

            // The top-left pixel sets the key color. Every pixel with the same RGB becomes
            // transparent, whatever its alpha.
            final Color color = new Color(thumbConverted.getRGB(0, 0));
            return makeTransparent(thumbConverted, color);
        } catch (final RuntimeException e) {
            throw new SaImageConverterException(
                    "Failed to convert the bmp to a buffered image. The bmp is likely to be invalid.", e);
        }
    }

    /**
     * Converts a dib image to a {@link BufferedImage}.
     * <p>
     * This methods adds a windows bitmap header to enable converting the image data with {@link ImageIO}.
     * 
     * @param dib
     *            dib byte array
     * @param imageFormat
     *            the format of the surrogate bitmap
     * @return a {@link BufferedImage}. Returns null if the input byte array contains only zero bytes.
     * @throws IOException
     *             if calling {@link SaImageConverter#bmpToBufferedImage(byte[], ImageFormat)} fails
     * @throws SaImageConverterException
     *             if the conversion fails
     */
    public static BufferedImage dibToBufferedImage(final byte[] dib, final ImageFormat imageFormat)
            throws IOException, SaImageConverterException {
        // An empty array also counts as all zero and returns null.
        if (isNull(dib)) {
            return null;
        }

        /*
         * A bmp file consists of a bitmapfileheader (14) a bitmapinfoheader (bytes 14-54) the pixel buffer one full
         * header (14+individual length of dibheader) The first two bytes contain "BM". We need to add this bitmap
         * header manually as dib bitmaps do not have bitmapfileheader.
         */
        final byte[] type = { 66, 77 };

        // the size is the size of the headers added to the dib header
        final int len = dib.length + BITMAPFILEHEADER_BYTES;
        // The length is written little-endian. A 1000-byte dib gives 1014, written as 0xF6 0x03
        // 0x00 0x00.
        final byte[] lenBytes = intToByteArray(len);

        // length of the color palette
        // number of colors used is in bitmapinfoheader (dib bytes 32-36)
        final byte[] clrUsedBytes = readBytes(dib, DWORD_BYTES, BI_CLR_USED_OFFSET);
        // readBytes reverses the little-endian bytes, so the helpers below read the most
        // significant byte first.
        final int clrUsed = dwordToInt(clrUsedBytes);
        final byte[] bitCountBytes = readBytes(dib, WORD_BYTES, BI_BIT_COUNT_OFFSET);
        final int biBitCount = wordToInt(bitCountBytes);

        int offset = 0;
        // Offsets assume a 40-byte info header after the 14-byte file header, which makes 54. The
        // palette sizes are 2, 16 or 256 entries of 4 bytes, e.g. 8 bits gives 54 + 1024 = 1078.
        if (clrUsed == 0) {
            // if clrused is zero the palette is based on the bitcount
            // 14 is the bitmapfileheader length
            // 40 is the dibheader length
            switch (biBitCount) {
            case BI_BIT_COUNT_1:
                offset = OFFSET_NO_PALETTE + OFFSET_8;
                break;
            case BI_BIT_COUNT_4:
                offset = OFFSET_NO_PALETTE + OFFSET_64;
                break;
            case BI_BIT_COUNT_8:
                offset = OFFSET_NO_PALETTE + OFFSET_1024;
                break;
            case BI_BIT_COUNT_16:
            case BI_BIT_COUNT_24:
            case BI_BIT_COUNT_32:
                // no palette for truecolor
                offset = OFFSET_NO_PALETTE;
                break;
            // Any other bit count leaves the offset at 0.
            default:

                break;
            }
        } else if (clrUsed > BI_BIT_COUNT_MAX) {
            // no palette for truecolor
            offset = OFFSET_NO_PALETTE;
        } else {
            // otherwise uses only the palette entries (sometimes those are unused)
            offset = clrUsed * RGBQUAD;
            offset += OFFSET_NO_PALETTE;
        }
        // set the offset of the image data
        final byte[] offsetBytes = intToByteArray(offset);

        // The 14 header bytes written below plus the dib exactly fill len, so the backing array
        // holds the complete bmp.
        final ByteBuffer bmp = ByteBuffer.allocate(len);
        bmp.put(type);
        bmp.put(lenBytes);

        // two zero bytes follow
        bmp.put(new byte[WORD_BYTES]);
        bmp.put(new byte[WORD_BYTES]);

        // The data offset must follow the two reserved words. A BMP reader expects it at byte 10.
        bmp.put(offsetBytes);
        bmp.put(dib);

        final byte[] array = bmp.array();

        return bmpToBufferedImage(array, imageFormat);
    }

    private static byte[] readBytes(final byte[] source, final int length, final int offset) {
        final byte[] read = new byte[length];

        for (int i = 0; i < length; i++) {
            // little endian byte order needs reversing
            read[length - i - 1] = source[offset + i];
        }

        return read;
    }

    private static int wordToInt(final byte[] word) {
        return (word[BYTE_0] << SHIFT_8) + (word[BYTE_1] & MASK);
    }

    private static int dwordToInt(final byte[] dword) {
        return (dword[BYTE_0] << SHIFT_24) + ((dword[BYTE_1] & MASK) << SHIFT_16)
                        + ((dword[BYTE_2] & MASK) << SHIFT_8) + (dword[BYTE_3] & MASK);
    }

    private static byte[] intToByteArray(final int intVal) {
        final byte[] bytes = new byte[INT_BYTES];
        // bitshift to generate the byte array
        bytes[BYTE_3] = (byte) (intVal >> SHIFT_24);
        // Shifting left and then right isolates one byte each time. bytes[0] gets the lowest byte,
        // so 1078 becomes 0x36 0x04 0x00 0x00.
        bytes[BYTE_2] = (byte) (intVal << SHIFT_8 >> SHIFT_24);
        bytes[BYTE_1] = (byte) (intVal << SHIFT_16 >> SHIFT_24);
        bytes[BYTE_0] = (byte) (intVal << SHIFT_24 >> SHIFT_24);

        return bytes;
    }

    private static boolean isNull(final byte[] bytes) {
        for (final byte b : bytes) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes a new image similar to the given one with the specified color set to transparent.
     * 
     * @param image
     *            The image.
     * @param color
     *            The color.
     * @return returns {@link BufferedImage}
     */
    public static BufferedImage makeTransparent(final BufferedImage image, final Color color) {

        final ImageFilter filter = new RGBImageFilter() {

            private static final int ALPHA = 0xff000000;
            private static final int TRANSP = 0xffffff;
            // the color we are looking for... Alpha bits are set to opaque
            private final int markerRGB = color.getRGB() | ALPHA;

            @Override
            public int filterRGB(final int x, final int y, final int rgb) {

                // Alpha bits are forced on both sides, so only RGB is compared.
                if ((rgb | ALPHA) == markerRGB) {
                    // Mark the alpha bits as zero - transparent
                    return TRANSP & rgb;
                } else {
                    // nothing to do
                    return rgb;
                }

            }
        };

        final ImageProducer ip = new FilteredImageSource(image.getSource(), filter);

        final Image img = Toolkit.getDefaultToolkit().createImage(ip);

        // An ARGB target is needed to keep the transparency produced by the filter.
        final BufferedImage b = new BufferedImage(img.getWidth(null), img.getHeight(null),
                BufferedImage.TYPE_INT_ARGB);

        final Graphics2D g2 = b.createGraphics();

        g2.drawImage(img, 0, 0, null);
        g2.dispose();

        return b;
    }

}
