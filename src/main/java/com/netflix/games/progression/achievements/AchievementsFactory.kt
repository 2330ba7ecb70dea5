/*
 * Builds the achievements API by wrapping an AchievementServiceImpl in an AchievementClientImpl.
 * The service gets the caller's platform, profile and panel callbacks, the db manager and store,
 * plus a new ConnectivityService for the context and new FeatureFlags.
 */
package com.netflix.games.progression.achievements

import android.content.Context
import com.netflix.games.config.FeatureFlags
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.logging.Logger
import com.netflix.games.progression.achievements.db.AchievementDbManager
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.mediaclient.android.app.Status

/** Creates the achievements API.  */
object AchievementsFactory {
  @JvmStatic
  fun create(
    context: Context,
    platform: suspend () -> Status,
    currentProfileGuid: () -> String?,
    showPanel: () -> Unit,
    dao: AchievementDbManager,
    store: AchievementStore,
    logger: Logger
  ): AchievementsApi {
    // The same logger is passed to both the client and the API implementation.
    return AchievementClientImpl(AchievementServiceImpl(platform, currentProfileGuid, showPanel, dao, store,
        ConnectivityService(context), FeatureFlags(), logger),
        logger)
  }
}
