package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The outcome of a platform call: its StatusCode, and a detail message that isValid() says the UI
 * may show.
 */
public interface Status {
    StatusCode getStatusCode();

    boolean isSucceeded();

    boolean isError();

    String getDetail();

    boolean isValid();

    /**
     * The exception behind an error, or null.
     */
    Throwable getCause();

    /**
     * The status code and detail, for log lines.
     */
    default String loggableString() {
        return getStatusCode() + ", " + getDetail();
    }

    /**
     * The detail as the message the UI shows.
     */
    default String localizedMessage() {
        return getDetail();
    }

    /**
     * The name the sign-up workflows use for isSucceeded().
     */
    default boolean isSuccess() {
        return isSucceeded();
    }

    /**
     * The name the menu uses for getDetail().
     */
    default String getMessage() {
        return getDetail();
    }
}
