package com.netflix.msl;

/**
 * Stand-in for the MSL library's MslMasterTokenException (outside code; see README "Stand-ins"): a master token is missing or invalid.
 */
public class MslMasterTokenException extends MslException {
    public MslMasterTokenException(final MslError error, final String details) {
        super(error, details);
    }
}
