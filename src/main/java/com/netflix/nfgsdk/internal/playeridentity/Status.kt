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
