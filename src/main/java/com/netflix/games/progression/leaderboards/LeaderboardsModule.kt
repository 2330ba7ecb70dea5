/*
 * Builds the LeaderboardsApi by wrapping the given LeaderboardsDataSource and SdkContext in a
 * LeaderboardsImpl; @JvmStatic lets Java code call create as a static method.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.logging.Logger as SdkContext
import com.netflix.games.internal.leaderboards.LeaderboardsService as LeaderboardsDataSource
import com.netflix.games.internal.leaderboards.LeaderboardsClientImpl as LeaderboardsImpl

internal object LeaderboardsModule {
    @JvmStatic
    fun create(dataSource: LeaderboardsDataSource, context: SdkContext): LeaderboardsApi =
        LeaderboardsImpl(dataSource, context)
}
