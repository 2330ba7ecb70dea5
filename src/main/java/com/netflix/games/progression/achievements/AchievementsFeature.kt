/*
 * Static helpers for the achievements code. A feature check walks the platform's agent registry to
 * the GameFeaturesAgent's achievements config. RFC3339 parsing reports failures through the given
 * notifier. Small time, id and count helpers round it out. Everything sits on the companion
 * object, so no instance is needed, and now() and isOlderThanThreeDays read time through
 * TimeSource.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.internal.TimeSource
import com.netflix.games.progression.achievements.notifications.AchievementNotifier
import com.netflix.games.progression.achievements.AchievementUiAgent as AchievementsConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

/** Utility methods for the achievements implementation.  */
class AchievementsFeature {

  companion object {
    /**
     * A shared template whose pattern has a literal 'Z'. SimpleDateFormat keeps mutable state, so
     * convertRfc3339ToUnixTime clones it per call instead of parsing with it.
     */
    private val dateFormat: SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    fun isEnabled(): Boolean {
      return checkFeatureEnabled()
    }

    /** Returns the Unix timestamp from an RFC3339 date string.  */
    fun convertRfc3339ToUnixTime(
      timestamp: String,
      actionType: AchievementActionType,
      achievementId: String,
      requestPlatformType: AchievementNotifier
    ): Long {
      val format = dateFormat.clone() as SimpleDateFormat
      // UTC is forced because the quoted 'Z' carries no zone, and without it the device default
      // zone would shift the result.
      format.timeZone = TimeZone.getTimeZone("UTC")
      return try {
        // Yields epoch milliseconds; for example, "1970-01-01T00:00:01.000Z" gives 1000.
        format.parse(timestamp).time
      } catch (
          e: Exception) {
        Log.error("nf_achievementUtil", "convertRfc3339ToUnixTime exception $timestamp",
            e)
        // Any parse failure is reported as ERROR_INTERNAL with the caller's action type and
        // achievement id, and a fixed constant is returned rather than throwing.
        requestPlatformType.reportError(AchievementStatus.ERROR_INTERNAL,
            actionType,
            0,
            achievementId, e, null
        )
        1689231600L
      }
    }

    /**
     * Checks if platform support for the 'GameFeaturesAgent' exists and its
     * configuration has the feature enabled.
     *
     * @return whether the feature is enabled
     */
    private fun checkFeatureEnabled(): Boolean {
      // Make sure we have a feature agent and the feature is enabled.
      var enabled = false
      // Any missing link leaves enabled false: no platform, no registry, no agent, a
      // non-GameFeaturesAgent, or no config. The debug log runs only once an agent is found.
      val netflixPlatform: NetflixPlatformImpl? = NetflixPlatformProvider.netflixPlatformProperty
      if (netflixPlatform != null) {
        val sessionManager = netflixPlatform.getAgentRegistry()
        if (sessionManager != null) {
          val agent: Agent? = sessionManager.getAgentByName("GameFeaturesAgent")
          if (agent != null) {
            val featureAgent = if (agent is GameFeaturesAgent) agent else null
            var cloudConfiguration: AchievementsConfig? = null
            if (featureAgent != null) {
              cloudConfiguration = featureAgent.getAchievementsCollector()
            }
            if (cloudConfiguration != null) {
              enabled = cloudConfiguration.areAchievementsPresent()
            }
            Log.debug(
                "nf_achievementUtil", "isFeatureEnabled $enabled")
          }
        }
      }
      return enabled
    }

    fun toDate(
      millis: Long
    ): Date {
      return Date(millis)
    }

    fun randomId(): String {
      return UUID.randomUUID().toString()
    }

    fun now(): Long {
      return TimeSource.currentTimeMillis()
    }

    fun isOlderThanThreeDays(
      timestamp: Long?
    ): Boolean {
      // A null timestamp is never old. For example, with now at 300,000,000 and the timestamp at
      // 40,800,000, the gap is exactly 259,200,000 ms (3 days), so the result is true.
      return (timestamp != null) && (now() - timestamp >= TimeUnit.DAYS.toMillis(3))
    }

    fun isTenOrMore(
      count: Int
    ): Boolean {
      return count >= 10
    }
  }
}
