/*
 * Wraps the source's entry-list flow as the flow returned by AchievementsRepoImpl.achievements().
 * The mapping runs lazily and only while a collector is collecting.
 */
package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompositeAchievementFlow(
    private val upstream: Flow<List<AchievementEntry>>,
    private val repo: AchievementsRepoImpl
) : Flow<List<Achievement>> {
    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        // Every list that upstream emits passes through CompositeAchievementCollector, and each
        // collect call starts a new collection of upstream.
        upstream.collect(CompositeAchievementCollector(collector, repo))
    }

}
