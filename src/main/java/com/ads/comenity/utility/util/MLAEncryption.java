/*
 * Obscures strings reversibly in three layers. The input is Base64-encoded, each character of that
 * text is XORed with a repeating key, and the result is Base64-encoded again. Decryption peels the
 * same layers off in reverse order. Both public methods share one private XOR routine, because XOR
 * with the same key undoes itself.
 */
package com.ads.comenity.utility.util;

import android.util.Base64;

import com.ads.comenity.utility.log.MLALogger;

import java.io.UnsupportedEncodingException;

/**
 * Encryption Utility Class
 * Encrypt and Decrypt the String value with Base64 and a fixed XOR key.
 *
 */
public class MLAEncryption {

    private static final String TAG = MLAEncryption.class.getSimpleName();

    /**
     * Prevent crating an object of MLAEncryption class.
     */
    private MLAEncryption() {

    }

    /**
     * Xor Encryption for strings.
     *
     * @param plaintext
     * @return Encrypted / Decrypted Text
     */
    private static String xorEncryptionAndDecryption(String plaintext) throws UnsupportedEncodingException {
        // The key is the Base64 text of a fixed string's UTF-8 bytes and is rebuilt on every call,
        // so both directions always use identical key characters.
        String key = Base64.encodeToString("XOR_KEY_PLACEHOLDER".getBytes("UTF-8"), Base64.NO_WRAP);
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < plaintext.length(); i++) {
            // The key repeats by index modulo its length; with a 4-character key, position 5 uses
            // key character 1.
            output.append((char) (plaintext.charAt(i) ^ key.charAt(i % key.length())));
        }
        return new String(output.toString().getBytes("UTF-8"));
    }

    /**
     * Encrypts the given string.
     *
     * @param input( Raw String)
     * @return Encrypted String
     */
    public static String encryption(String input) {
        try {
            String encryptedString = new String(Base64.encode(input.getBytes("UTF-8"), Base64.NO_WRAP)).trim();
            String encryptedData = xorEncryptionAndDecryption(encryptedString);
            return new String(Base64.encode(encryptedData.getBytes("UTF-8"), Base64.NO_WRAP));

        } catch (UnsupportedEncodingException ex) {
            MLALogger.e(TAG, ex.getMessage());
        }
        return null;
    }

    /**
     * Decrypts the given string.
     *
     * @param encryptData(Encrypted String)
     * @return Decrypted String
     */
    public static String decryption(String encryptData) {
        try {
            // This is the inverse of encryption: the outer Base64 is decoded first, then the XOR
            // is applied, then the inner Base64 is decoded.
            String decryptedData = xorEncryptionAndDecryption(new String(Base64.decode(encryptData.getBytes("UTF-8"), Base64.NO_WRAP)));
            return new String(Base64.decode(decryptedData.getBytes("UTF-8"), Base64.NO_WRAP));
        } catch (UnsupportedEncodingException ex) {
            MLALogger.e(TAG, ex.getMessage());
        }
        return null;
    }
}
