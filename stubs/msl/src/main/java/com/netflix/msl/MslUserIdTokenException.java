package com.netflix.msl;

/**
 * Stand-in for the MSL library's MslUserIdTokenException (outside code; see README "Stand-ins"): a user ID token is missing or invalid.
 */
public class MslUserIdTokenException extends MslException {
    public MslUserIdTokenException(final MslError error, final String details) {
        super(error, details);
    }
}
