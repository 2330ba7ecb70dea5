package com.netflix.msl;

/**
 * Stand-in for the MSL library's error descriptor (outside code; see README "Stand-ins"). Callers
 * left out of the build name it com.netflix.msl.setIsValid (constant diff) and
 * com.netflix.msl.isValid (constant close): the error that an MslException carries.
 */
public final class MslError {
    /** A server message carried an error code that no handler took (callers: setIsValid.diff). */
    public static final MslError UNHANDLED_ERROR_CODE = new MslError(1, "Unhandled error code");
    /** The entity authentication scheme is not supported for this identity (callers: isValid.close). */
    public static final MslError ENTITYAUTH_SCHEME_UNSUPPORTED = new MslError(2, "Entity authentication scheme not supported");

    private final int code;
    private final String message;

    private MslError(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "MslError(" + code + ", " + message + ")";
    }
}
