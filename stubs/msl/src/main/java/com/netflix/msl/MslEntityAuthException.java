package com.netflix.msl;

/**
 * Stand-in for the MSL library's MslEntityAuthException (outside code; see README "Stand-ins"): the entity could not be authenticated.
 */
public class MslEntityAuthException extends MslException {
    public MslEntityAuthException(final MslError error, final String details) {
        super(error, details);
    }
}
