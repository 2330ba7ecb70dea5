package com.netflix.games.progression.stats

import com.netflix.games.Callback

interface StatsApi {
    /** Queues the record; it is sent with the next batch. */
    fun submitStatRecord(statRecord: StatRecord)

    fun submitStatRecordNow(statRecord: StatRecord, callback: Callback<SubmitStatRecordResult>)

    fun getAggregatedStat(name: String, callback: Callback<AggregatedStat>)
}
