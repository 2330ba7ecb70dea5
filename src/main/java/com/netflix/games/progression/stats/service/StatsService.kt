package com.netflix.games.progression.stats.service

import com.netflix.games.progression.stats.request.StatsRequest
import com.netflix.games.progression.stats.request.SubmitStatsBatchRequest

/** The stats send StatsProvider hands out: a batch request. */
typealias StatsService = StatsRequest

internal typealias StatsServiceImpl = SubmitStatsBatchRequest
