package com.sydador.util;

import com.sydador.constants.SaConstants;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

/**
 * Class DesEncrypter is a tool to encrypt/decrypt strings with the DES algorithm and a globally the same key
 */
public final class DesEncrypter {
	private static final Logger LOGGER = Logger.getLogger(DesEncrypter.class);
	
	/**
	 * Stays null if the static block fails. Cipher.init then throws, so encrypt returns null,
	 * decrypt returns null and tryDecrypt returns its input unchanged.
	 */
	private static SecretKey KEY;
	static {
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			// DESKeySpec reads the first 8 bytes of this array. Fewer than 8 bytes makes it throw,
			// which leaves KEY null.
			DESKeySpec keySpec = new DESKeySpec(new String(new char[] { 'C', 'H', 'A', 'N', 'G', 'E', 'M', 'E' }).getBytes(SaConstants.DEFAULT_CHARSET));
			KEY = factory.generateSecret(keySpec);
		} catch (Exception e) {
			LOGGER.error("Can't start the encrypter.", e);
		}
	}
	
	
	private DesEncrypter() {
	}
	
	
	/**
	 * Encrypts the given string and returns a base64-encoded string representation of the result
	 */
	public static String encrypt(final String str) {
		try {
			// The bare "DES" transformation uses the provider's default mode and padding. Encrypt
			// and both decrypt methods must name the same transformation, or round trips fail.
			Cipher ecipher = Cipher.getInstance("DES");
			ecipher.init(Cipher.ENCRYPT_MODE, KEY);

			byte[] utf8 = str.getBytes("UTF8");
			byte[] enc = ecipher.doFinal(utf8);
			
			return Base64.encodeBase64String(enc);
		} catch (Exception e) {
			LOGGER.error("Can't encrypt key.", e);
		}
		// Any failure, including a null str, ends here with null.
		return null;
	}

	/**
	 * Decrypts the given base64-encoded string representation of an encrypted string
	 * <br><br>
	 * This method should be avoided and replaced with {@link #tryDecrypt(String)}.
	 * It expects the input value to be an encrypted value.
	 * @deprecated use {@link #tryDecrypt(String)} instead.
	 */
	@Deprecated
	public static String decrypt(final String str) {
		try {
			Cipher dcipher = Cipher.getInstance("DES");
			dcipher.init(Cipher.DECRYPT_MODE, KEY);
			
			byte[] dec = Base64.decodeBase64(str);
			
			byte[] utf8; 
			try {
				// Input that is not a valid ciphertext for this key gives "" rather than null.
				// Only other failures, such as a missing key, reach the outer catch.
				utf8 = dcipher.doFinal(dec);
			} catch (IllegalBlockSizeException e) {
				return "";
			} catch (BadPaddingException e) {
				return "";
			}

			return new String(utf8, "UTF8");
		} catch (Exception e) {
			LOGGER.error("Can't decrypt key.", e);
		}
		return null;
	}
	
	/**
	 * Tries to decrypt the given value. If it can not be decrypted, the unchanged input value is returned.
	 * @return the decrypted value as a raw string value, if possible. Otherwise the input value.
	 */
	public static String tryDecrypt(final String input) {
	    try {
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            final byte[] dec = Base64.decodeBase64(input);
            return new String(cipher.doFinal(dec), "UTF8");
        } catch (final Throwable e) {
            return input;
        }
	}

}
