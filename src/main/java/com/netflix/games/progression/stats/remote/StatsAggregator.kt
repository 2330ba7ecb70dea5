package com.netflix.games.progression.stats.remote

import com.netflix.games.progression.stats.service.StatsFetcher

/** Reads a stat's aggregated value from the server. */
typealias StatsAggregator = StatsFetcher
