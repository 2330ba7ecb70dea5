/*
 * Converts stored Stat rows into StatRecord, StatItem and per-stat RequestResult values, and
 * checks whether a Stat is still inside its six-hour freshness window. Every helper sits on the
 * companion object, so callers need no instance.
 */
package com.netflix.games.progression.stats

import com.netflix.cl.model.game.StatItem
import com.netflix.games.NetflixResult
import com.netflix.games.RequestResult
import com.netflix.games.internal.TimeSource
import com.netflix.games.progression.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class Converter {

    companion object {
        /**
         * Six hours is 21,600,000 ms.
         */
        private val windowMillis = TimeUnit.HOURS.toMillis(6)

        fun window() = windowMillis

        fun toStatRecord(stat: Stat) = StatRecord(stat.name, stat.value.toInt())

        /**
         * Every stat gets the same code and requestId. A null code gives each one a success result
         * with no aggregated stat.
         */
        fun toResults(code: Int?, statRecords: List<Stat>, requestId: String?): List<RequestResult<SubmitStatRecordResult>> =
            statRecords.map { stat ->
                toResult(code, toStatRecord(stat), null, requestId)
            }

        fun newId() = UUID.randomUUID().toString()
        fun toStatItem(stat: Stat) = StatItem(stat.name, stat.profileId, stat.value.toInt().toString())
        fun toStat(statRecord: StatRecord, profileId: String) =
            Stat(newId(), profileId, statRecord.name, statRecord.value.toLong(), currentTime())
        fun currentTime() = TimeSource.currentTimeMillis()
        /**
         * A zero timestamp always counts as fresh. Otherwise a stat stamped at 1,000 ms stays
         * fresh while the current time is below 21,601,000.
         */
        fun isFresh(stat: Stat) = stat.timestamp == 0L || currentTime() < stat.timestamp + window()
        /**
         * A non-null code wins and becomes an error result that carries no record; only a null
         * code yields data.
         */
        private fun toResult(code: Int?, record: StatRecord, aggregatedStat: AggregatedStat?, requestId: String?): RequestResult<SubmitStatRecordResult> =
            RequestResult(
                code?.let {
                    NetflixResult.withError<SubmitStatRecordResult>(it)
                } ?: NetflixResult.withData(SubmitStatRecordResult(record, aggregatedStat)),
                requestId
            )
    }
}
