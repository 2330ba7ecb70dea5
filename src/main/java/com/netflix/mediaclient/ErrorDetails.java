/*
 * Holds an error's code, message and cause. The message and cause can be set after construction,
 * but the code has only a getter in this class.
 */
package com.netflix.mediaclient;

public final class ErrorDetails {
    private Throwable cause;
    private String code;
    private String message;

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final Throwable getCause() {
        return this.cause;
    }

    public final void setCause(Throwable cause) {
        this.cause = cause;
    }
}
