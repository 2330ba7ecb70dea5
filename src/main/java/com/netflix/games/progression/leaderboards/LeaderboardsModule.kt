package com.netflix.games.progression.leaderboards

import com.netflix.games.core.SdkContext
import com.netflix.games.impl.leaderboards.LeaderboardsDataSource
import com.netflix.games.impl.leaderboards.LeaderboardsImpl

/**
 * Returns the implementation typed as LeaderboardsApi, so callers see only the interface.
 */
internal object LeaderboardsModule {
    @JvmStatic
    fun create(dataSource: LeaderboardsDataSource, context: SdkContext): LeaderboardsApi =
        LeaderboardsImpl(dataSource, context)
}
