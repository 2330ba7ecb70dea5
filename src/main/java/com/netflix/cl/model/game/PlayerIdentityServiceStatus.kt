/*
 * Gives the overall outcome of a player identity call: ok or one of four errors.
 */
package com.netflix.cl.model.game

enum class PlayerIdentityServiceStatus {
    ok,
    errorUnknown,
    errorLimitExceeded,
    errorNetwork,
    errorPlatformNotInitialized
}
