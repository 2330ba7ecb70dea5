package com.netflix.msl.client.handshake;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.error.KeyRequestFailedException;

/**
 * The handshaker performs the MSL handshake.
 */
public interface Handshaker
{
    /**
     * Attempt the handshake.
     *
     * @throws EsnMigrationFailedException if the handshake request could not be exchanged.
     * @throws MslEntityAuthException if the entity authentication fails.
     * @throws MslCryptoException if the crypto context cannot be created.
     * @throws KeyRequestFailedException if the client key request data cannot be created
     */
    void handshake() throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException;
}
