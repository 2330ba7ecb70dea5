/*
 * Serves a player's social requests: friends, blocked players, presence lookups, removing a friend
 * and opening the block, report and social panels. Every request method follows the same sequence.
 * It takes a start time and a correlation id and logs a start metric. It returns early with an
 * error when there is no current player or profile, or when the relevant feature flag on
 * socialManager is off. Otherwise it runs the work, turning exceptions into error results through
 * wrapCoroutineException, then logs the result with the elapsed milliseconds. The data-returning
 * methods then call refreshEntries to reload and cache the player's stored entries before
 * returning.
 */
package com.netflix.games.social

import android.content.Context

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.internal.TimeSource
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.metrics.MetricCollector
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.operations.BlockedPlayersOperation as GetAllSocialProfilesService
import com.netflix.games.social.repository.SocialPlayersRepository as LoadSocialProfilesService
import com.netflix.games.social.metrics.SocialMetricCollector
import com.netflix.games.social.metrics.SocialMetrics
import com.netflix.games.social.network.PlayersPresenceRequest as PresenceRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.SocialProfileModel
import com.netflix.games.social.ui.SocialUiAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.nfgsdk.internal.cloudsave.correlation.CorrelationId

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 * Defaults build the social metric collector on top of metricCollector and give the scope an IO
 * dispatcher with a SupervisorJob, so one failed child coroutine does not cancel the scope's other
 * children.
 */
internal class SocialServiceImpl internal constructor(
    private val context: Context,
    private val agent: UserAgent,
    private val socialManager: SocialManager,
    private val metricCollector: MetricCollector,
    override val logger: Logger,
    override val tag: String = "nf_socialServiceImpl",
    private val socialMetricCollector: SocialMetrics = SocialMetricCollector(
        metricCollector
    ),
    private val authRepository: AuthRepository = SdkAuthRepository(),
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineName("SocialServiceImpl")
) : Loggable, SocialService, CoroutineScope {

    /**
     * Logs the message, then maps an IllegalStateException to code -2 and any other exception to
     * -1, keeping the exception message. It is generic so each caller can return it as its own
     * result type.
     */
    private fun <T> wrapCoroutineException(ex: Exception): NetflixResult<T> {
        logError("Failed ${ex.message}")
        return if (ex is IllegalStateException) {
            NetflixResult.withError(-2, ex.message)
        } else {
            NetflixResult.withError(-1, ex.message)
        }
    }

    override suspend fun getFriends()
            : NetflixResult<List<Profile>> {
        val startTime = TimeSource.currentTimeMillis()
        val sessionId = CorrelationId.get()
        socialMetricCollector.logGetProfilesStart(sessionId)
        // A missing player id returns -3 with "player not selected" and logs the result with a
        // duration of 0, before the feature flag is consulted.
        val currentPlayerId = agent.currentPlayerId
            ?: return NetflixResult
                .withError<List<Profile>>(-3, "player not selected")
                .also { socialMetricCollector.logGetProfilesResult(it, 0L, sessionId) }
        // This check runs after the player check, so with no player and social disabled the caller
        // gets -3, not -9.
        if (!socialManager.isSocialEnabled()) {
            return NetflixResult
                .withError<List<Profile>>(-9, "feature not supported")
                .also {
                    socialMetricCollector.logGetProfilesResult(
                        it,
                        0L,
                        sessionId
                    )
                }
        }
        val result: NetflixResult<List<Profile>> = try {
            // A new repository is built on each call, with a fresh CorrelationId.get() and the
            // isSocialEnabled function reference rather than its current value. The cast throws if
            // the db service is not a SocialDatabaseManager; that exception is caught below and
            // becomes -1.
            val serviceInstance = LoadSocialProfilesService(
                context,
                agent,
                socialManager.getSocialDbService() as SocialDatabaseManager,
                socialManager.getSocialNetworkApi(),
                CorrelationId.get(),
                socialManager::isSocialEnabled
            )
            // The identity transform leaves the mapped profile list unchanged.
            toProfiles(serviceInstance.fetchSocialPlayers()) { it }
        } catch (e: Exception) {
            wrapCoroutineException(e)
        }
        // Despite the name, this is the elapsed duration, e.g. start 1000 and now 1250 gives 250.
        val endTime = TimeSource.currentTimeMillis() - startTime
        socialMetricCollector.logGetProfilesResult(result, endTime, sessionId)
        // Entries are refreshed on success and failure alike. This call sits outside the try, so
        // an exception from it reaches the caller after the metric has already been logged.
        refreshEntries()
        return result
    }

    override suspend fun removeFriend(query: String): NetflixResult<String> {
        val startTime = TimeSource.currentTimeMillis()
        val sessionId = CorrelationId.get()
        socialMetricCollector.logNameCheckStart(query, sessionId)
        // This method gates on the profile GUID, while the other data methods gate on the player
        // id.
        val currentPlayerId = agent.currentProfileGuid
            ?: return NetflixResult
                .withError<String>(-3, "player not selected")
                .also {
                    socialMetricCollector.logNameCheckResult(
                        query, it, 0L, sessionId
                    )
                }
        if (!socialManager.isSocialEnabled()) {
            return NetflixResult
                .withError<String>(-9, "feature not supported")
                .also {
                    socialMetricCollector.logNameCheckResult(
                        query, it, 0L, sessionId
                    )
                }
        }
        // The cast to SocialUiAgent is inside the try, so a socialManager of another type yields a
        // -1 error rather than a crash.
        val result: NetflixResult<SocialOperationResult> = try {
            (socialManager as SocialUiAgent).removeFriend(query)
        } catch (e: Exception) {
            wrapCoroutineException(e)
        }
        val endTime = TimeSource.currentTimeMillis() - startTime
        // The operation result is reduced to its id. When the operation failed, data is null and
        // only the error is carried.
        val data = NetflixResult(result.data?.id, result.error)
        socialMetricCollector.logNameCheckResult(
            query,
            data, endTime, sessionId
        )
        refreshEntries()
        return data
    }

    override suspend fun getBlocks()
            : NetflixResult<List<Profile>> {
        val startTime = TimeSource.currentTimeMillis()
        val sessionId = CorrelationId.get()
        socialMetricCollector.logFollowProfilesStart(sessionId)
        val currentPlayerId = agent.currentPlayerId
            ?: return NetflixResult
                .withError<List<Profile>>(-3, "player not selected")
                .also { socialMetricCollector.logFollowProfilesResult(it, 0L, sessionId) }
        // Blocks are gated by isBlockEnabled, and the same function is handed to the operation for
        // its own later checks.
        if (!socialManager.isBlockEnabled()) {
            return NetflixResult
                .withError<List<Profile>>(-9, "feature not supported")
                .also { socialMetricCollector.logFollowProfilesResult(it, 0L, sessionId) }
        }
        val result: NetflixResult<List<Profile>> = try {
            val serviceInstance = GetAllSocialProfilesService(
                context,
                agent,
                socialManager.getSocialDbService() as SocialDatabaseManager,
                socialManager.getSocialNetworkApi(),
                CorrelationId.get(),
                socialManager::isBlockEnabled
            )
            toProfiles(serviceInstance.get()) { it }
        } catch (e: Exception) {
            wrapCoroutineException(e)
        }
        val endTime = TimeSource.currentTimeMillis() - startTime
        socialMetricCollector.logFollowProfilesResult(result, endTime, sessionId)
        refreshEntries()
        return result
    }

    /**
     * Nothing is returned. The outcome is visible only through metrics: Error(-3) with no profile,
     * Error(-9) when blocking is disabled, and no error with the duration on success.
     */
    override suspend fun showBlockPlayerModal(gameUserGuid: String) {
        val startTime = TimeSource.currentTimeMillis()
        val sessionId = CorrelationId.get()
        socialMetricCollector.logBlockPanelStart(gameUserGuid, sessionId)
        if (agent.currentProfile == null) {
            socialMetricCollector.logBlockPanelResult(0L, sessionId, null, Error(-3))
            return
        }
        if (!socialManager.isBlockEnabled()) {
            socialMetricCollector.logBlockPanelResult(0L, sessionId, null, Error(-9))
            return
        }
        // This call is not wrapped in try, so an exception here propagates and no result metric is
        // logged.
        agent.context.getUiApi().showBlockPlayerPanel(gameUserGuid)
        socialMetricCollector.logBlockPanelResult(
            TimeSource.currentTimeMillis() - startTime,
            sessionId
        )
    }

    override suspend fun showReportPlayerModal(gameUserGuid: String) {
        val startTime = TimeSource.currentTimeMillis()
        val sessionId = CorrelationId.get()
        socialMetricCollector.logReportPanelStart(gameUserGuid, sessionId)
        // The panel methods check currentProfile, not currentPlayerId like the list methods.
        if (agent.currentProfile == null) {
            socialMetricCollector.logReportPanelResult(0L, sessionId, null, Error(-3))
            return
        }
        if (!socialManager.isReportEnabled()) {
            socialMetricCollector.logReportPanelResult(0L, sessionId, null, Error(-9))
            return
        }
        // As with the block panel, a failure here skips the result metric.
        agent.context.getUiApi().showReportPlayerPanel(gameUserGuid)
        socialMetricCollector.logReportPanelResult(TimeSource.currentTimeMillis() - startTime, sessionId)
    }

    override suspend fun showSocialModal(gameUserGuid: String) {
        val startTime = TimeSource.currentTimeMillis()
        val sessionId = CorrelationId.get()
        socialMetricCollector.logSocialPanelStart(gameUserGuid, sessionId)
        if (agent.currentProfile == null) {
            socialMetricCollector.logSocialPanelResult(0L, sessionId, null, Error(-3))
            return
        }
        if (!socialManager.isSocialEnabled()) {
            socialMetricCollector.logSocialPanelResult(0L, sessionId, null, Error(-9))
            return
        }
        // The social panel shares the social flag with getFriends and getPresenceInfo.
        agent.context.getUiApi().showSocialPlayerPanel(gameUserGuid)
        socialMetricCollector.logSocialPanelResult(TimeSource.currentTimeMillis() - startTime, sessionId)
    }

    override fun registerEventHandler(handler: SocialEventHandler) {
        // Registration is delegated to socialManager, which holds the handler list.
        socialManager.addEventHandler(handler)
    }

    override fun unregisterEventHandler(action: SocialEventHandler) {
        socialManager.removeEventHandler(action)
    }

    // Reloads the current player's stored entries and reports them.
    private suspend fun refreshEntries() {
        // Work is forced onto IO regardless of the caller's dispatcher. When no player id is set,
        // nothing is loaded or cached.
        withContext(Dispatchers.IO) {
            agent.currentPlayerId?.let { currentPlayerId ->
                val sequenceNameQueue = socialManager.getSocialDbService().getAllEntries(currentPlayerId)
                socialMetricCollector.logEntriesLoaded(
                    currentPlayerId,
                    sequenceNameQueue
                )
                // The cache receives the same list that was logged, tagged with this class's
                // source label.
                SocialEntriesCache.update(
                    sequenceNameQueue,
                    currentPlayerId,
                    "socialServiceImpl"
                )
            }
        }
    }

    // Converts loaded social profile models into profiles, keeping the loader's error if any.
    private fun <T> toProfiles(
        result: NetflixResult<List<SocialProfileModel>>,
        transform: (List<Profile>) -> T
    ): NetflixResult<T> {
        // Success requires both a null error and non-null data. For example, two models become two
        // Profiles built from each model's id and handle.
        val data = result.data
        if (result.error == null && data != null) {
            return NetflixResult.withData(transform(data.map { Profile(it.id, it.handle) }))
        }
        // A null error with null data falls through here and gives code -1 with a null message.
        return NetflixResult.withError(result.error?.code ?: -1, result.error?.message)
    }

    /**
     * The map comes straight from the presence request. Its keys are whatever that request
     * produces.
     */
    override suspend fun getPresenceInfo(incomingPlayerIds: List<String>)
            : NetflixResult<Map<String, PresenceInfoResult>> {
        val startTime = TimeSource.currentTimeMillis()
        val sessionId = CorrelationId.get()
        socialMetricCollector.logPresenceStart(incomingPlayerIds, sessionId)
        val currentProfileId = agent.currentPlayerId
            ?: return NetflixResult
                .withError<Map<String, PresenceInfoResult>>(-3, "player not selected")
                .also { socialMetricCollector.logPresenceResult(it, 0L, sessionId) }
        if (!socialManager.isSocialEnabled()) {
            return NetflixResult
                .withError<Map<String, PresenceInfoResult>>(-9, "feature not supported")
                .also { socialMetricCollector.logPresenceResult(it, 0L, sessionId) }
        }
        // The request uses the agent's GraphQL client and is built per call with the caller's id
        // list as given.
        val data: NetflixResult<Map<String, PresenceInfoResult>> = try {
            PresenceRequest(
                agent.getGraphQLClient(),
                incomingPlayerIds
            )
                .execute()
        } catch (ex: Exception) {
            wrapCoroutineException(ex)
        }
        val endTime = TimeSource.currentTimeMillis() - startTime
        socialMetricCollector.logPresenceResult(data, endTime, sessionId)
        // The refresh runs even when the presence lookup failed, matching the other data methods.
        refreshEntries()
        return data
    }

    companion object
}
