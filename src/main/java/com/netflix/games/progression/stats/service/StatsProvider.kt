/*
 * Hands out a StatsService: getOrCreate returns the current instance when one is set, and
 * otherwise builds a new StatsServiceImpl from the user agent, stats and user id.
 */
package com.netflix.games.progression.stats.service

import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.service.user.UserAgent

class StatsProvider {
    companion object {
        private var instance: StatsService? = null

        fun currentInstance(): StatsService? = instance

        fun getOrCreate(userAgent: UserAgent, stats: List<Stat>, userId: String?): StatsService {
            return if (currentInstance() != null) {
                currentInstance()!!
            } else {
                StatsServiceImpl(userAgent, stats, userId)
            }
        }
    }
}
