/*
 * Sends one GraphQL mutation that marks a batch of achievements as read and turns the response
 * into per-achievement UnlockResults. markAchievementsAsRead builds the request from the entries
 * and runs it through the client under the caller's trace id. It then matches each typed response
 * entry back to a local entry by achievementId. Matched successes come back as copies in state
 * UNLOCKED_NOTIFIED carrying the server read time, and recognised error kinds become Failures with
 * their own status. errorResults fails every entry when there is no profile or no response
 * entries, or when an Apollo exception occurs, which failure() also logs.
 */
package com.netflix.games.progression.achievements.repository

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementTimestamps
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.logging.AchievementsLogger
import com.netflix.games.progression.achievements.repository.AchievementsRepository.UnlockResult
import com.netflix.mediaclient.network.graphql.client.request.RequestPriority
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationType
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgs
import com.netflix.nfgsdk.internal.graphql.data.type.SummaryStatistics
import com.netflix.nfgsdk.internal.graphql.impl.extractTraceId
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

class MarkAchievementsAsRead(
    private val profileId: String?,
    private val achievements: List<AchievementEntry>,
    private val platform: GraphQlClient,
    private val notifier: AchievementsLogger,
    private val traceId: String,
) {
    /**
     * Marks the given achievements as read.
     *
     * Each success or failure entry of the GraphQL response that matches one of the
     * [achievements] becomes a result. When the request fails or returns no entries,
     * every achievement gets a failure.
     *
     * @return list of results of the mark operation
     */
    suspend fun markAchievementsAsRead(): List<UnlockResult> {
        // Without a profile no request is sent, and every entry fails with
        // ERROR_USER_PROFILE_NOT_SELECTED and no trace id.
        if (profileId == null) {
            return errorResults(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
                achievements,
                null,
                null,
            )
        }
        // Only the achievementId and the current time from AchievementTimestamps.now() go into
        // each request item; the entry's other fields are not sent.
        val achievementsList = achievements.map {
            PushNotificationType(
                it.achievementId,
                AchievementTimestamps.now(),
            )
        }
        val mutation = MarkAchievementsAsReadMutation(achievementsList)
        try {
            // Runs at NORMAL priority as the selected profile and reuses the caller's traceId as
            // the request UUID, the same id that failure() passes to the logger.
            val traceCollector = platform.execute(
                mutation,
                RequestPriority.NORMAL,
                profileId,
                requestUuid = traceId,
            )
            val unlockedAchievements =
                traceCollector.data?.results
            // Success results and the empty-response Failures carry this extracted trace id, not
            // the traceId argument.
            val traceStatus = extractTraceId(traceCollector)
            // A null or empty results list fails every entry with ERROR_UNAVAILABLE, since nothing
            // can be matched.
            return if (unlockedAchievements.isNullOrEmpty()) {
                errorResults(
                    AchievementStatus.ERROR_UNAVAILABLE,
                    achievements,
                    null,
                    traceStatus,
                )
            } else {
                // Results follow response order, not input order, and an input entry with no
                // matching response entry gets no result. For example, sending A, B and C and
                // receiving one success for B yields just [Success(B)]. Repeated ids in the
                // response give repeated results.
                buildList {
                    unlockedAchievements.forEach { unlock ->
                        when (unlock.__typename) {
                            // The branch is chosen by comparing __typename with the type names of
                            // these generated types; an unmatched typename adds nothing.
                            SampleEventArgs.type.name -> {
                                // success
                                val success = unlock.onSuccess
                                val achievementId = success?.achievementId
                                val snapshot = unlock.onSuccess
                                // A null onSuccess, or an id that is not among the inputs, is
                                // skipped without a result or a log.
                                val achievement = achievements.findById(achievementId)
                                if (snapshot != null && achievement != null) {
                                    // If the ids differ, an ERROR_INTERNAL is logged under the
                                    // caller's traceId and no result is added for this response
                                    // entry.
                                    if (achievement.achievementId == snapshot.achievementId) {
                                        // readAt is converted by
                                        // AchievementTimestamps.toEpochMillis, which also receives
                                        // the action type, id and logger; the copy keeps every
                                        // other field of the local entry.
                                        add(
                                            UnlockResult.Success(
                                                achievement = achievement.copy(
                                                    readTimestamp = AchievementTimestamps.toEpochMillis(
                                                        snapshot.readAt.toString(),
                                                        AchievementActionType.achievementReadReceipt,
                                                        achievement.achievementId,
                                                        notifier,
                                                    ),
                                                    state = AchievementState.UNLOCKED_NOTIFIED,
                                                ),
                                                traceId = traceStatus
                                            )
                                        )
                                    } else {
                                        // the returned id differs from the requested one
                                        notifier.logError(
                                            AchievementStatus.ERROR_INTERNAL,
                                            AchievementActionType.achievementReadReceipt,
                                            0,
                                            snapshot.achievementId,
                                            IllegalStateException("mismatch ${achievement.achievementId} of ${snapshot.achievementId} "),
                                            traceId,
                                        )
                                    }
                                }
                            }

                            // Failures in this branch carry the server message but no trace id,
                            // unlike the whole-batch failures.
                            SummaryStatistics.type.name -> {
                                // server rejected this achievement id
                                val error = unlock.onError
                                // The entry is located by the id in onError; if none matches,
                                // nothing is added.
                                val achievement =
                                    achievements.findById(error?.achievementId)
                                if (achievement != null) {
                                    add(
                                        UnlockResult.Failure(
                                            status = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                                            achievement = achievement,
                                            errorMessage = error?.message,
                                        )
                                    )
                                }
                            }

                            NetflixTraceStatus.type.name -> {
                                // achievement is archived
                                val error = unlock.onError
                                val archived = unlock.onArchived
                                // The achievement is found through the onArchived id, and the
                                // message is taken from onArchived.
                                val achievement =
                                    achievements.findById(archived?.achievementId)
                                // An unmatched archived id adds nothing; matched ones fail with no
                                // trace id.
                                if (achievement != null) {
                                    add(
                                        UnlockResult.Failure(
                                            status = AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT,
                                            achievement = achievement,
                                            errorMessage = archived?.message,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: ApolloException) {
            // Only ApolloException is caught, so any other exception propagates to the caller.
            return failure(ex)
        }
    }

    /**
     * Network failures map to ERROR_NETWORK and every other Apollo error maps to ERROR_INTERNAL.
     * The whole batch is logged once under the caller's traceId, while the returned Failures carry
     * no trace id.
     */
    private fun failure(ex: ApolloException): List<UnlockResult> {
        val status = when (ex) {
            is ApolloNetworkException -> AchievementStatus.ERROR_NETWORK
            else -> AchievementStatus.ERROR_INTERNAL
        }
        notifier.logError(
            status,
            AchievementActionType.achievementReadReceipt,
            0,
            achievements.toString(),
            ex,
            traceId,
        )
        return errorResults(status, achievements, null, null)
    }

    /**
     * Builds one Failure per entry in input order, all sharing the same status, message and trace
     * id; an empty list gives an empty result.
     */
    private fun errorResults(
        status: AchievementStatus,
        achievements: List<AchievementEntry>,
        message: String?,
        traceId: String?,
    ): List<UnlockResult> {
        return buildList {
            achievements.forEach {
                add(
                    UnlockResult.Failure(
                        status = status,
                        achievement = it,
                        traceId = traceId,
                        errorMessage = message,
                    )
                )
            }
        }
    }

    /**
     * Returns the first entry with an equal id, or null; when input ids repeat, later entries with
     * that id are never found.
     */
    private fun List<AchievementEntry>.findById(achievementId: String?): AchievementEntry? {
        return find { it.achievementId == achievementId }
    }
}
