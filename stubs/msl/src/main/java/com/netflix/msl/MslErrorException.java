package com.netflix.msl;

import com.netflix.msl.b.ErrorHeader;

/**
 * Stand-in for the MSL library's exception for an error that the remote entity answered (outside
 * code; see README "Stand-ins"). Callers read the error header (in MslAgent: CompositeMetrics()).
 */
public class MslErrorException extends Exception {
    private final ErrorHeader errorHeader;

    public MslErrorException(final ErrorHeader errorHeader) {
        super(String.valueOf(errorHeader));
        this.errorHeader = errorHeader;
    }

    public final ErrorHeader getErrorHeader() {
        return errorHeader;
    }
}
