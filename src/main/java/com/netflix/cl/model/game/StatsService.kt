/*
 * Names the stats calls: submit, submit immediately, or fetch an aggregate.
 */
package com.netflix.cl.model.game

enum class StatsService {
    submitStat,
    submitStatNow,
    fetchAggregatedStat
}
