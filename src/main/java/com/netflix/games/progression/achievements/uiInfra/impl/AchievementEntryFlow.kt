/*
 * Presents a flow of entry lists as a flow of achievement lists. Nothing is converted until
 * collect runs, which hands upstream an AchievementEntryCollector wrapped around the caller's
 * collector.
 */
package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AchievementEntryFlow(
    private val upstream: Flow<List<AchievementEntry>>,
    private val repo: AchievementsRepoImpl
) : Flow<List<Achievement>> {

    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        // Each call to collect starts its own collection of upstream.
        upstream.collect(AchievementEntryCollector(collector, repo))
    }
}
