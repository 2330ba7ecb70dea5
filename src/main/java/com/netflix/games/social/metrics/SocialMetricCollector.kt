/*
 * Implements SocialMetrics by writing one text line per call to the SDK's MetricCollector. Each
 * start method goes through start and each result method through outcome, which reads only the
 * error to pick success or failure; the game notifications go through gameEvent. Each start and
 * result pair uses one fixed call-name string, and the session id in the text ties the two lines
 * together.
 */
package com.netflix.games.social.metrics

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.metrics.MetricCollector
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry

/** Reports the social call metrics to the SDK's metric collector. */
class SocialMetricCollector(private val metricCollector: MetricCollector) : SocialMetrics {
    /**
     * Every line from this class, including the game events, is written under this tag.
     */
    private val tag = "nf_socialMetrics"

    /**
     * A null detail adds nothing; start("removeFriend", "s1", "p9") writes "removeFriend start
     * session=s1 p9", and a list detail is written through its toString, such as "[a, b]".
     */
    private fun start(call: String, sessionId: String, detail: Any? = null) =
        metricCollector.info(tag) { "$call start session=$sessionId${detail?.let { " $it" } ?: ""}" }

    /**
     * A null error means success; an error with code 5 and duration 120 for "getBlocks" writes
     * "getBlocks error 5 session=s1 duration=120ms".
     */
    private fun outcome(call: String, sessionId: String, duration: Long, error: Error?) =
        metricCollector.info(tag) {
            "$call ${if (error == null) "success" else "error ${error.code}"} session=$sessionId duration=${duration}ms"
        }

    override fun logGetProfilesStart(sessionId: String) = start("getFriends", sessionId)

    override fun logGetProfilesResult(result: NetflixResult<List<Profile>>, duration: Long, sessionId: String) =
        outcome("getFriends", sessionId, duration, result.error)

    override fun logFollowProfilesStart(sessionId: String) = start("getBlocks", sessionId)

    override fun logFollowProfilesResult(result: NetflixResult<List<Profile>>, duration: Long, sessionId: String) =
        outcome("getBlocks", sessionId, duration, result.error)

    override fun logNameCheckStart(playerId: String, sessionId: String) = start("removeFriend", sessionId, playerId)

    override fun logNameCheckResult(playerId: String, result: NetflixResult<String>, duration: Long, sessionId: String) =
        outcome("removeFriend", sessionId, duration, result.error)

    override fun logPresenceStart(playerIds: List<String>, sessionId: String) = start("getPresenceInfo", sessionId, playerIds)

    override fun logPresenceResult(result: NetflixResult<Map<String, PresenceInfoResult>>, duration: Long, sessionId: String) =
        outcome("getPresenceInfo", sessionId, duration, result.error)

    override fun logBlockPanelStart(playerId: String, sessionId: String) = start("showBlockPlayerModal", sessionId, playerId)

    override fun logBlockPanelResult(duration: Long, sessionId: String, message: String?, error: Error?) =
        outcome("showBlockPlayerModal", sessionId, duration, error)

    override fun logReportPanelStart(playerId: String, sessionId: String) = start("showReportPlayerModal", sessionId, playerId)

    override fun logReportPanelResult(duration: Long, sessionId: String, message: String?, error: Error?) =
        outcome("showReportPlayerModal", sessionId, duration, error)

    override fun logSocialPanelStart(playerId: String, sessionId: String) = start("showSocialModal", sessionId, playerId)

    override fun logSocialPanelResult(duration: Long, sessionId: String, message: String?, error: Error?) =
        outcome("showSocialModal", sessionId, duration, error)

    /**
     * Logged at debug level with only the count, not the entries themselves.
     */
    override fun logEntriesLoaded(playerId: String, entries: List<SocialPlayerEntry>) =
        metricCollector.debug(tag) { "entries loaded for $playerId: ${entries.size}" }

    /**
     * Uses the same optional-detail rule as start, appending the detail's string form after the
     * player id.
     */
    private fun gameEvent(event: String, playerId: String, detail: Any? = null) =
        metricCollector.info(tag) { "$event sent to the game for $playerId${detail?.let { " $it" } ?: ""}" }

    override fun onFriendAdded(playerId: String) = gameEvent("onFriendAdded", playerId)

    override fun onFriendRemoved(playerId: String) = gameEvent("onFriendRemoved", playerId)

    /**
     * The only game event that appends a detail.
     */
    override fun onPresenceUpdated(playerId: String, status: PresenceStatus) =
        gameEvent("onPresenceUpdated", playerId, status)

    override fun onBlockAdded(playerId: String) = gameEvent("onBlockAdded", playerId)

    override fun onBlockRemoved(playerId: String) = gameEvent("onBlockRemoved", playerId)
}
