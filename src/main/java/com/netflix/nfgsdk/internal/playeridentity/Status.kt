package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a player handle request (set, check availability), as the identity screens show it.
 */
enum class Status {
    Ok,
    ModerationError,
    UnavailableError,
    ValidationError,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
    Unknown
}

/** The names the identity screens and the older set-handle request use for [Status]. */
typealias PlayerIdentityStatus = Status
typealias SetHandleStatus = Status
typealias HandleStatus = Status
typealias HandleRequestStatus = Status

/**
 * Outcome of a suggested (auto-generated) handle request, as [network.HandleRequest] reads it from
 * the server.
 */
enum class ResponseStatus {
    Ok,
    NoMoreSuggestHandlesError,
    ThrottledError,
    NetworkError,
    ServerInternalError,
    Unknown
}

/** The names the identity screens use for [ResponseStatus]. */
typealias SuggestHandleStatus = ResponseStatus
typealias SuggestedHandleStatus = ResponseStatus
