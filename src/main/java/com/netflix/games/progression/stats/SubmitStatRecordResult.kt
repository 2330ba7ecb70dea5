package com.netflix.games.progression.stats

data class SubmitStatRecordResult(val statRecord: StatRecord, val aggregatedStat: AggregatedStat?)
