/*
 * Derives 128-bit AES keys from a passphrase with PBKDF2 over SHA-256, and uses them to encrypt
 * and decrypt in AES CBC mode with PKCS5 padding. Callers first get key bytes from one of the
 * getKey overloads and then pass those same bytes to encrypt or decrypt. No key or cipher state is
 * kept between calls. A static initializer puts the Bouncy Castle provider first in the provider
 * list, so Cipher lookups prefer it.
 */
package com.galdavan.accountcenter.security;

import ads.org.spongycastle.crypto.PBEParametersGenerator;
import ads.org.spongycastle.crypto.digests.SHA256Digest;
import ads.org.spongycastle.crypto.generators.PKCS5S2ParametersGenerator;
import ads.org.spongycastle.crypto.params.KeyParameter;
import ads.org.spongycastle.jce.provider.BouncyCastleProvider;

import java.security.GeneralSecurityException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Takes a passphrase and generates an encryption key
 */
public class PBKDF2SHA256KeyProvider {
    /**
     * One transformation serves both encrypt and decrypt, so both sides always agree on mode and
     * padding.
     */
    private static final String CBC_PLAIN_CIPHER = "AES/CBC/PKCS5Padding";
    private static final String AES_ALGORITHM = "AES";
    private static final String PKCS5_PADDING = "PKCS5Padding";

    static {
        //insert bouncy castle to beginning of list so that it is loaded and used first
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    /**
     * The two parts are joined with no separator, so username "ab" with session "c" gives the same
     * key as "a" with "bc".
     */
    public byte[] getKey(final String username, final String connectSessionId, final int iterationCount) throws GeneralSecurityException {
        return getKeyBytes(iterationCount, username + connectSessionId);
    }

    public byte[] getKey(final String key, final int iterationCount) throws GeneralSecurityException {
        return getKeyBytes(iterationCount, key);
    }

    private byte[] getKeyBytes(final int iterationCount, final String key) {
        final PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
        // The salt is a fixed constant, so a given passphrase and iteration count always yield the
        // same key. The salt's bytes use the platform default charset.
        generator.init(PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(key.toCharArray()), "hoRwPwW2fs5q5Z8j".getBytes(), iterationCount);
        // A request for 128 bits returns 16 key bytes, which SecretKeySpec then treats as an
        // AES-128 key.
        final KeyParameter cipherParameters = (KeyParameter) generator.generateDerivedMacParameters(128);
        return cipherParameters.getKey();
    }

    public byte[] encrypt(final byte[] keyBytes, final String data) throws GeneralSecurityException {
        final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, AES_ALGORITHM);
        final Cipher cipher = Cipher.getInstance(CBC_PLAIN_CIPHER);
        // decrypt builds the identical 16-byte IV; if the IVs differed, the first block would not
        // decode.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(new byte[16]));
        // String.getBytes uses the platform default charset, and decrypt returns raw bytes, so the
        // caller must decode them with that same charset.
        return cipher.doFinal(data.getBytes());
    }

    public byte[] decrypt(final byte[] keyBytes, final byte[] encryptedData) throws GeneralSecurityException {
        final SecretKeySpec keyspec = new SecretKeySpec(keyBytes, AES_ALGORITHM);
        final Cipher cipher = Cipher.getInstance(CBC_PLAIN_CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, keyspec, new IvParameterSpec(new byte[16]));
        return cipher.doFinal(encryptedData);
    }
}
