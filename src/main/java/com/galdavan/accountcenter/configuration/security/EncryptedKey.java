/*
 * Serializable holder for the raw bytes of one key.
 */
package com.galdavan.accountcenter.configuration.security;

import java.io.Serializable;

/**
 * The secret key derived from the user's credentials or PIN; it encrypts and decrypts the data the
 * Configurator keeps for that user.
 */
public class EncryptedKey implements Serializable {

    private final byte[] secretKey;

    public EncryptedKey(byte[] secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its bytes changes the
     * key.
     */
    public byte[] getSecretKey() {
        return secretKey;
    }
}
