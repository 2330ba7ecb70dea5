/*
 * Adapts the suspending AchievementService to the callback-based AchievementsApi. Each unlock or
 * fetch launches a coroutine in the client's own scope (Dispatchers.IO by default), asks the
 * repository, maps its status to a NetflixResult and then launches a child coroutine on
 * Dispatchers.Main to invoke the callback. Opening the panel skips the background step and calls
 * the repository on the main dispatcher.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementClientImpl(
    private val repository: AchievementService,
    val logger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : AchievementsApi, CoroutineScope {

    companion object {
        private const val TAG = "nf_achievementClientImpl"
    }

    override fun unlockAchievement(
        id: String,
        callback: Callback<Achievement>
    ) {
        launch {
            val unlockResult = repository.unlockAchievement(id)
            logger.debug(TAG) { "unlockAchievement(unlockAchievementNow=${unlockResult.status}, callback=${unlockResult.achievement}" }
            // An OK status with a null achievement yields error code -1; any other status is
            // reported with its own code.
            val result = when (unlockResult.status) {
                AchievementStatus.OK -> unlockResult.achievement?.let {
                    NetflixResult.withData(it) ?: NetflixResult.withError(-1)
                } ?: NetflixResult.withError(-1)
                else -> NetflixResult.withError(unlockResult.status.code)
            }
            // Deliver the result to the caller on the main thread
            launch(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getAchievements(callback: Callback<List<Achievement>>) {
        launch {
            val fetchResult = repository.getAchievements()
            logger.debug(TAG) { "getAchievements(callback=${fetchResult.status}, ${fetchResult.achievements?.size})" }
            // This uses the same mapping as unlocking: OK with a null list gives -1, while an
            // empty list is still passed to withData.
            val result = when (fetchResult.status) {
                AchievementStatus.OK -> fetchResult.achievements?.let {
                    NetflixResult.withData(it) ?: NetflixResult.withError(-1)
                } ?: NetflixResult.withError(-1)
                else -> NetflixResult.withError(fetchResult.status.code)
            }
            launch(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun showAchievementsPanel() {
        logger.debug(TAG) { "showAchievementTray()" }
        // This repository call runs on Dispatchers.Main with no background step and no callback,
        // so nothing reports back to the caller.
        launch(Dispatchers.Main) {
            repository.showAchievementsPanel()
        }
    }
}
