package com.netflix.msl;

/**
 * Stand-in for the MSL library's MslKeyExchangeException (outside code; see README "Stand-ins"): key request data could not be built.
 */
public class MslKeyExchangeException extends MslException {
    public MslKeyExchangeException(final MslError error, final String details) {
        super(error, details);
    }
}
