package com.sydador.util;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * HMAC based signature computation and verification.
 *
 */
public class CryptoUtil {

    /**
     * The different hash algorithmn
     */
    public enum HashAlogrithmn {
        /** algorithm of HmacSHA256 */
        HMACSHA256("HmacSHA256"),
        /** algorithm of HmacSHA512 */
        HMACSHA512("HmacSHA512"),
        /** algorithm of HmacMD5 */
        HMACMD5("HmacMD5");

        /**
         * JCA name of the algorithm
         */

        private String algorithmn;

        /**
         * The value must be a JCA algorithm name, since it goes to both SecretKeySpec and
         * Mac.getInstance.
         */
        HashAlogrithmn(String algo) {
            this.algorithmn = algo;
        }

        public String get() {
            return this.algorithmn;
        }

    }

    /**
     * Compute sig using the HMAC-SHA256 algorithm
     *
     * @param key       The key needed to create the hash
     * @param dataToSign The data to sign
     * @return the computed signature
     * @throws NoSuchAlgorithmException for HMAC-SHA256 algorithm not available
     * @throws InvalidKeyException      when error occut while generating key
     * @throws IllegalStateException    When error occur while using encode algorithm
     * @throws UnsupportedEncodingException Problem while creating String from byte[]
     */
    public static String compute(byte[] key, String dataToSign)
            throws NoSuchAlgorithmException, InvalidKeyException, IllegalStateException,
            UnsupportedEncodingException {
        // Shortcut for HMACSHA256.
        return compute(key, dataToSign, HashAlogrithmn.HMACSHA256);
    }

    /**
     * Compute sig using the given HMAC algorithm, HMAC-SHA256 if none is given
     *
     *
     * @param key       The key needed to create the hash
     * @param dataToSign The data to sign
     * @param algorithmn HMAC algorithm
     *
     * @return the computed signature
     * @throws NoSuchAlgorithmException for the algorithm not available
     * @throws InvalidKeyException      when error occut while generating key
     * @throws IllegalStateException    When error occur while using encode algorithm
     * @throws UnsupportedEncodingException Problem while creating String from byte[]
     */
    public static String compute(byte[] key, String dataToSign, HashAlogrithmn algorithmn)
            throws NoSuchAlgorithmException,
            InvalidKeyException, IllegalStateException,
            UnsupportedEncodingException {
        if (algorithmn == null) {
            algorithmn = HashAlogrithmn.HMACSHA256;
        }

        // SecretKeySpec rejects a null or empty key with IllegalArgumentException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithmn.get());
        // A new Mac per call keeps this static method usable from several threads, since a Mac
        // instance holds state.
        Mac mac = Mac.getInstance(algorithmn.get());
        mac.init(secretKeySpec);

        // Data is signed as UTF-8 bytes; a verifier must use the same encoding.
        byte[] data = mac.doFinal(dataToSign.getBytes("UTF-8"));

        // URL-safe Base64 without padding: the 32-byte HmacSHA256 result gives 43 characters,
        // HmacSHA512's 64 bytes give 86, HmacMD5's 16 bytes give 22.
        return Base64.encodeBase64URLSafeString(data);
    }

    /**
     * @param key key for the HMAC algorithm as bytes.
     * @param url the url signature should contain accessKeyId path and timestamp.
     * @param privateKeySignature the signature.
     * @return true when both are equal, false is different
     * @throws GeneralSecurityException NoSuchAlgorithmException, InvalidKeyException
     * @throws UnsupportedEncodingException Problem while creating String from byte[]
     */
    public static boolean valid(byte[] key, String url, String privateKeySignature)
            throws GeneralSecurityException, UnsupportedEncodingException {
        return valid(key, url, privateKeySignature, HashAlogrithmn.HMACSHA256);
    }

    /**
     * @param key key for the HMAC algorithm as bytes.
     * @param url the url signature should contain accessKeyId path and timestamp.
     * @param privateKeySignature the signature.
     * @param algorithmn HMAC algorithm
     * @return true when both are equal, false is different
     * @throws GeneralSecurityException NoSuchAlgorithmException, InvalidKeyException
     * @throws UnsupportedEncodingException Problem while creating String from byte[]
     */
    public static boolean valid(byte[] key, String url, String privateKeySignature, HashAlogrithmn algorithmn)
            throws GeneralSecurityException, UnsupportedEncodingException {
        
        if (algorithmn == null) {
            algorithmn = HashAlogrithmn.HMACSHA256;
        }

        // The signature is recomputed, so only one made by compute with the same key and
        // algorithm, in URL-safe unpadded form, can match.
        String hmac = compute(key, url, algorithmn);

        // MessageDigest.isEqual takes the same time wherever the bytes first differ; a null
        // signature is always invalid.
        if (privateKeySignature != null
                && MessageDigest.isEqual(hmac.getBytes("UTF-8"), privateKeySignature.getBytes("UTF-8"))) {
            return true;
        }
        return false;
    }


}
