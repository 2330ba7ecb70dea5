package com.netflix.games.progression.stats.listener

import com.netflix.games.progression.stats.db.Stat

/** Told which stats are queued in the database, for the stats-database summary. */
fun interface StatsListener {
    fun onStats(stats: List<Stat>)
}
