package com.netflix.msl;

/**
 * Stand-in for the MSL library's checked exception (outside code; see README "Stand-ins"): an MSL
 * failure, with the error it stands for and details in its message.
 */
public class MslException extends Exception {
    public MslException(final MslError error, final String details) {
        super(error + ": " + details);
    }
}
