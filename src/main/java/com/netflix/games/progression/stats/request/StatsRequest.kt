package com.netflix.games.progression.stats.request

import com.netflix.games.RequestResult
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult

/** One send of queued stats: a result per stat, in the stats' order. */
interface StatsRequest {
    @Throws(StatsException::class)
    fun execute(): List<RequestResult<SubmitStatRecordResult>>
}
