package com.netflix.games.progression.stats

/** The controller StatsApiImpl forwards to: the StatsApi itself, as StatsManager implements it. */
internal typealias StatsController = StatsApi

internal typealias StatsControllerImpl = StatsManager

/** The helpers StatsManager calls, in Converter. */
internal typealias StatUtils = Converter
