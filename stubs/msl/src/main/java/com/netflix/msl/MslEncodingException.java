package com.netflix.msl;

/**
 * Stand-in for the MSL library's MslEncodingException (outside code; see stubs/README.md): a message could not be encoded or decoded.
 */
public class MslEncodingException extends MslException {
    public MslEncodingException(final MslError error, final String details) {
        super(error, details);
    }
}
