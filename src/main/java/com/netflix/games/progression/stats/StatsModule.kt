/*
 * Wires the stats stack together: a StatsLoggerImpl built from the game info provider is passed,
 * with the Android context and platform, into a StatsControllerImpl, which StatsApiImpl wraps.
 */
package com.netflix.games.progression.stats

import android.content.Context
import com.netflix.games.progression.stats.logging.StatsLoggerImpl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.game.GameInfoProvider

internal object StatsModule {
    @JvmStatic
    fun create(gameInfoProvider: GameInfoProvider, context: Context, platform: NetflixPlatform): StatsApiImpl =
        StatsApiImpl(StatsControllerImpl(StatsLoggerImpl(gameInfoProvider), context, platform))
}
