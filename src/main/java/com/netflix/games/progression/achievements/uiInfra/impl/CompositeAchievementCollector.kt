/*
 * Receives lists of database entries for CompositeAchievementFlow and forwards each one to the
 * downstream collector as a list of UI achievements.
 */
package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

import kotlinx.coroutines.flow.FlowCollector

class CompositeAchievementCollector(
    private val collector: FlowCollector<List<Achievement>>,
    private val repo: AchievementsRepoImpl
) : FlowCollector<List<AchievementEntry>> {

    override suspend fun emit(value: List<AchievementEntry>) {
        // Each entry is mapped on its own through toAchievement, so the output has the same size
        // and order as the input.
        collector.emit(value.map { repo.toAchievement(it) })
    }
}
