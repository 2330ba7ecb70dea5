/*
 * Implements StatsApi by forwarding each of its three calls, with their arguments and callbacks,
 * unchanged to a StatsController, which does all the work.
 */
package com.netflix.games.progression.stats

import com.netflix.games.Callback

internal class StatsApiImpl(private val delegate: StatsController) : StatsApi {
    override fun submitStatRecord(statRecord: StatRecord) = delegate.submitStatRecord(statRecord)

    override fun submitStatRecordNow(statRecord: StatRecord, callback: Callback<SubmitStatRecordResult>) =
        delegate.submitStatRecordNow(statRecord, callback)

    override fun getAggregatedStat(name: String, callback: Callback<AggregatedStat>) =
        delegate.getAggregatedStat(name, callback)
}
