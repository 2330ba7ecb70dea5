/*
 * Pairs the submitted record with the server's aggregate, which may be null.
 */
package com.netflix.games.progression.stats

data class SubmitStatRecordResult(val submittedStat: StatRecord, val aggregatedStat: AggregatedStat?)
