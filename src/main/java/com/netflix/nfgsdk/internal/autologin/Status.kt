/*
 * Outcome codes for creating an auto-login token request.
 */
package com.netflix.nfgsdk.internal.autologin

enum class Status {
    Ok,
    /**
     * Returned when the call succeeds but the token is blank.
     */
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
}
