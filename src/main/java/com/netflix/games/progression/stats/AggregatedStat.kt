package com.netflix.games.progression.stats

/** The value the server holds for a stat, aggregated over every record submitted. */
data class AggregatedStat(val name: String, val value: Int)
