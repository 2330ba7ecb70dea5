package com.netflix.mediaclient.store;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Simple interface for cryptography.
 */
public interface Crypto {

    /**
     * Encrypt given data.
     *
     * @param value a byte array to be encrypted.
     * @return encrypted byte array.
     */
    byte[] encrypt(byte[] value) throws GeneralSecurityException, IOException;

    /**
     * Decrypt given data.
     *
     * @param encrypted a byte array to be decrypted.
     * @return decrypted byte array.
     */
    byte[] decrypt(byte[] encrypted) throws GeneralSecurityException, IOException;
}
