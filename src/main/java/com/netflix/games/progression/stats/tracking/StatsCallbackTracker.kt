package com.netflix.games.progression.stats.tracking

import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.listener.StatsListener

/**
 * What StatsManager reports of each call: a submission marked and finished (with its code and the
 * request id its result came with), an aggregated-stat fetch started and finished, and an error.
 * The store tells it which stats are queued.
 */
internal interface StatsCallbackTracker : StatsListener {
    fun mark(stat: Stat, now: Boolean)

    fun finish(stat: Stat, code: Int, now: Boolean, requestId: String?)

    fun startAggregated(name: String, requestUuid: String)

    fun finishAggregated(name: String, code: Int, requestUuid: String, requestId: String?)

    fun reportError(code: Int, error: Throwable, requestUuid: String?)
}
