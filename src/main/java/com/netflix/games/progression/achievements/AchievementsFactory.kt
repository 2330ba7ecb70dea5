package com.netflix.games.progression.achievements

import com.netflix.games.dependencies.GameDependencies
import com.netflix.games.environment.GameEnvironment
import com.netflix.mediaclient.service.NetflixPlatform

/** Creates the achievements API.  */
object AchievementsFactory {
  /**
   * Lets Java callers write AchievementsFactory.create(...) without going through INSTANCE.
   */
  @JvmStatic
  fun create(
    platform: NetflixPlatform,
    environment: GameEnvironment,
    dependencies: GameDependencies
  ): AchievementsApi {
    // The same dependencies are passed to both the client and the API implementation.
    return AchievementsApiImpl(AchievementsClient(platform, environment, dependencies),
        dependencies)
  }
}
