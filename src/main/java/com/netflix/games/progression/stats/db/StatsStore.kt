package com.netflix.games.progression.stats.db

/** The stats queue StatsManager keeps: the stats database. */
internal typealias StatsStore = StatsDatabaseManager
