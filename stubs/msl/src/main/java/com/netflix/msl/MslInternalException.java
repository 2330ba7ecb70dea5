package com.netflix.msl;

/**
 * Stand-in for the MSL library's unchecked exception for operations it does not support (outside
 * code; see README "Stand-ins").
 */
public class MslInternalException extends RuntimeException {
    public MslInternalException(final String message) {
        super(message);
    }
}
