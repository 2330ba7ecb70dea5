package com.netflix.msl;

/**
 * Stand-in for the MSL library's MslEncodingException (outside code; see README "Stand-ins"): a message could not be encoded or decoded.
 */
public class MslEncodingException extends MslException {
    public MslEncodingException(final MslError error, final String details) {
        super(error, details);
    }
}
