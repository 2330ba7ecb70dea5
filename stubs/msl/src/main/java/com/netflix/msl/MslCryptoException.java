package com.netflix.msl;

/**
 * Stand-in for the MSL library's MslCryptoException (outside code; see README "Stand-ins"): a cryptographic operation failed.
 */
public class MslCryptoException extends MslException {
    public MslCryptoException(final MslError error, final String details) {
        super(error, details);
    }
}
