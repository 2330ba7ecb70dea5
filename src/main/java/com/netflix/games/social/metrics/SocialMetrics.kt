/*
 * Declares the metric hooks for the social calls as pairs of a start and a result method, plus the
 * game notifications inherited from SocialGameNotifier. A start and its result share a session id,
 * which is how the two records are tied together; SocialMetricCollector writes each one as a text
 * line.
 */
package com.netflix.games.social.metrics

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.notifier.SocialGameNotifier

/**
 * The metrics of the public social calls: each call reports its start and its outcome under one
 * session id, with the outcome's duration in milliseconds (0 when a check refused the call).
 */
interface SocialMetrics : SocialGameNotifier {
    fun logGetProfilesStart(sessionId: String)

    fun logGetProfilesResult(result: NetflixResult<List<Profile>>, duration: Long, sessionId: String)

    fun logFollowProfilesStart(sessionId: String)

    fun logFollowProfilesResult(result: NetflixResult<List<Profile>>, duration: Long, sessionId: String)

    fun logNameCheckStart(playerId: String, sessionId: String)

    fun logNameCheckResult(playerId: String, result: NetflixResult<String>, duration: Long, sessionId: String)

    fun logPresenceStart(playerIds: List<String>, sessionId: String)

    fun logPresenceResult(result: NetflixResult<Map<String, PresenceInfoResult>>, duration: Long, sessionId: String)

    fun logBlockPanelStart(playerId: String, sessionId: String)

    /**
     * message and error default to null, so a success can be logged with only the duration and
     * session id.
     */
    fun logBlockPanelResult(duration: Long, sessionId: String, message: String? = null, error: Error? = null)

    fun logReportPanelStart(playerId: String, sessionId: String)

    fun logReportPanelResult(duration: Long, sessionId: String, message: String? = null, error: Error? = null)

    fun logSocialPanelStart(playerId: String, sessionId: String)

    fun logSocialPanelResult(duration: Long, sessionId: String, message: String? = null, error: Error? = null)

    /**
     * Has no session id, unlike the pairs above, and has no matching start method.
     */
    fun logEntriesLoaded(playerId: String, entries: List<SocialPlayerEntry>)
}
