package com.netflix.msl.b;

/**
 * Stand-in for the MSL library's error header of a reply (outside code; see README "Stand-ins").
 */
public final class ErrorHeader {
    private final Integer errorCode;
    private final int internalCode;
    private final String errorMessage;
    private final String userMessage;

    public ErrorHeader(final Integer errorCode, final int internalCode, final String errorMessage, final String userMessage) {
        this.errorCode = errorCode;
        this.internalCode = internalCode;
        this.errorMessage = errorMessage;
        this.userMessage = userMessage;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public int getInternalCode() {
        return internalCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getUserMessage() {
        return userMessage;
    }

    @Override
    public String toString() {
        return "ErrorHeader(" + errorCode + ", " + internalCode + ", " + errorMessage + ")";
    }
}
