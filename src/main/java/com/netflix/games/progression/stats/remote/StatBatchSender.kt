package com.netflix.games.progression.stats.remote

import com.netflix.games.RequestResult
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.service.StatsProvider
import com.netflix.mediaclient.service.user.UserAgent

/** Sends one batch of a profile's queued stats. */
internal object StatBatchSender {
    /** results[i] is the outcome of batch[i]; a failure of the whole send throws StatsException. */
    @Throws(StatsException::class)
    fun send(userAgent: UserAgent, batch: List<Stat>, profileGuid: String): SentBatch =
        SentBatch(StatsProvider.getOrCreate(userAgent, batch, profileGuid).execute())

    class SentBatch(val results: List<RequestResult<SubmitStatRecordResult>>)
}
