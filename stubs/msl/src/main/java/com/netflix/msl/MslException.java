package com.netflix.msl;

/**
 * Stand-in for the MSL library's checked exception (outside code; see README "Stand-ins"): an MSL
 * failure with the error it stands for and details.
 */
public class MslException extends Exception {
    private final MslError error;

    public MslException(final MslError error, final String details) {
        super(error + ": " + details);
        this.error = error;
    }

    public final MslError getError() {
        return error;
    }
}
