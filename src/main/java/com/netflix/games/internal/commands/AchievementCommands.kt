/*
 * Handles headless achievement commands sent as broadcasts. It first gets the achievements
 * collector's local database and repository plus the user agent, and waits until the user agent is
 * ready. It then dispatches on the intent action to unlock an achievement, list achievements, show
 * the panel, delete one stored record, or clear the local store. Only the list action replies,
 * using a completion broadcast.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.awaitReady
import com.netflix.mediaclient.service.user.UserAgent

object AchievementCommands : CommandGroup("nf_AchievementCommands") {
    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // The collector supplies both the local unlocked-set database and the remote repository
        // used below.
        val plugin = (platform.getAgentRegistry()?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent).getAchievementsCollector()
        val unlockedSetDatabaseHelper = plugin.database()
        val achievementApi = plugin.repository()
        val userAgent = requireNotNull(platform.getAgentRegistry()?.getAgent(UserAgent::class.java))
        // Wait for the user agent before reading the current profile
        userAgent.awaitReady()

        // A null action returns at once. Any other action that matches no branch does nothing.
        when (intent.action ?: return) {
            "com.netflixgames.HEADLESS_UNLOCK" -> {
                // The `!!` throws if the "name" extra is missing.
                val achievementId = intent.getStringExtra("name")!!
                Log.debug(logTag(), "debug: trying to unlock $achievementId")
                // Unlocking goes through the SDK's public achievement API rather than the local
                // repository, and the callback only logs the result.
                NetflixGames.getInstance().getAchievementApi().unlockAchievement(achievementId) { result ->
                    Log.debug(logTag(), "debug: unlock result $result")
                }
            }

            "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS" -> {
                Log.debug(logTag(), "debug: tying to fetch Achievement list")
                val result = Intent("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE")
                // This throws if no profile is current.
                val profileGuid = userAgent.currentProfileGuid!!
                val achievements = achievementApi.fetchAchievements(profileGuid, null).entries()
                // When entries are null, the completion broadcast is still sent, just without the
                // "achievementInfos" extra.
                if (achievements != null) {
                    result.putParcelableArrayListExtra(
                        "achievementInfos",
                        ArrayList(achievements.map {
                            // Each achievement becomes a Bundle with four string keys, so
                            // receivers can read the list without the achievement type.
                            Bundle().apply {
                                putString("name", it.name)
                                putString("title", it.title)
                                putString("unlockedIconUrl", it.unlockedIconUrl)
                                putString("lockedIconUrl", it.lockedIconUrl)
                            }
                        })

                    )
                }
                context.sendBroadcast(result)
            }

            "com.netflixgames.HEADLESS_SHOW_PANEL" -> {
                Log.debug(logTag(), "debug: tying to show Achievement Panel")
                NetflixGames.getInstance().getAchievementApi().showAchievementsPanel()
            }

            "com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE" -> {
                Log.debug(logTag(), "debug: trying to clear Achievements")
                val achievementId = intent.getStringExtra("name")!!
                val profileGuid = userAgent.currentProfileGuid!!
                // This removes one achievement for the current profile only.
                unlockedSetDatabaseHelper.deleteAchievement(profileGuid, achievementId)
            }

            "com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR" -> {
                Log.debug(logTag(), "debug: trying to clear DB")
                // No profile is passed, so this is not limited to the current profile.
                unlockedSetDatabaseHelper.clear()
            }
        }
    }

    /**
     * These filters list the same five action strings that handle matches.
     */
    override fun intentFilters() = listOf(
        IntentFilter("com.netflixgames.HEADLESS_UNLOCK"),
        IntentFilter("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS"),
        IntentFilter("com.netflixgames.HEADLESS_SHOW_PANEL"),
        IntentFilter("com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE"),
        IntentFilter("com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR")
    )
}
