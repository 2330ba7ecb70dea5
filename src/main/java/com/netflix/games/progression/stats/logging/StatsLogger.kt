/*
 * Turns the tracker calls StatsManager makes into log calls. Each StatsCallbackTracker and
 * StatsListener method has a default body that passes its arguments, in the same order, to one log
 * method, so an implementer writes only the log methods.
 */
package com.netflix.games.progression.stats.logging

import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.tracking.StatsCallbackTracker

/**
 * The stats events. As the tracker StatsManager reports to, each report is logged as its event.
 */
internal interface StatsLogger : StatsCallbackTracker {
    fun logSubmitStarted(stat: Stat, now: Boolean)

    fun logSubmitCompleted(stat: Stat, code: Int, now: Boolean, requestId: String?)

    fun logError(code: Int, error: Throwable, requestId: String?)

    fun logFetchStarted(name: String, userId: String)

    fun logFetchCompleted(name: String, code: Int, userId: String, requestId: String?)

    fun logStatDb(stats: List<Stat>)

    override fun mark(stat: Stat, now: Boolean) = logSubmitStarted(stat, now)

    override fun finish(stat: Stat, code: Int, now: Boolean, requestId: String?) =
        logSubmitCompleted(stat, code, now, requestId)

    /**
     * The request UUID goes in as logFetchStarted's userId argument, and finishAggregated does the
     * same with logFetchCompleted.
     */
    override fun startAggregated(name: String, requestUuid: String) = logFetchStarted(name, requestUuid)

    override fun finishAggregated(name: String, code: Int, requestUuid: String, requestId: String?) =
        logFetchCompleted(name, code, requestUuid, requestId)

    override fun reportError(code: Int, error: Throwable, requestUuid: String?) = logError(code, error, requestUuid)

    override fun onStats(stats: List<Stat>) = logStatDb(stats)
}
