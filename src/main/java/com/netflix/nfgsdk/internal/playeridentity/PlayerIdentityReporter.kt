package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.games.NetflixResult

/**
 * What the legacy gamer profile values report about each access: the id read (or refused) and the
 * access token request, timed from start to end. context is the player id of the current request.
 */
interface PlayerIdentityReporter {
    fun reportSuccess(context: String?)

    fun reportFailure(code: String, message: String?, context: String?)

    fun reportRequestStart(requestId: String, context: String?)

    fun reportRequestEnd(requestId: String, context: String?, latencyMs: Long, result: NetflixResult<String>)
}
