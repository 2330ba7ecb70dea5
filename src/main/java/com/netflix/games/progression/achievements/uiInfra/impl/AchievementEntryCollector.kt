/*
 * Adapts a collector of UI achievements so it can receive lists of database entries, converting
 * each list through the repository before passing it on.
 */
package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

import kotlinx.coroutines.flow.FlowCollector

class AchievementEntryCollector(
    private val collector: FlowCollector<List<Achievement>>,
    private val repo: AchievementsRepoImpl
) : FlowCollector<List<AchievementEntry>> {

    override suspend fun emit(value: List<AchievementEntry>) {
        // Order and size are kept, so three entries become three achievements and an empty list is
        // forwarded as empty.
        collector.emit(value.map { repo.toAchievement(it) })
    }
}
