/*
 * Talks to the achievements GraphQL service. fetchAchievements turns the list query into stored
 * entries, while unlock and markRead send mutations and map each per-achievement result back onto
 * the entry that was sent. Both mutations follow one pattern: an ApolloException becomes an error
 * status on every sent entry, and a missing or empty answer becomes ERROR_INTERNAL on every entry.
 * Otherwise, results are matched to the sent entries by achievement name. The account id is stored
 * between calls and read when each mutation's keys are built, so setAccountId affects only later
 * calls.
 */
package com.netflix.games.progression.achievements.store

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.mediaclient.network.graphql.client.request.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement as AchievementFragment
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput
import java.time.Instant

/**
 * The server side of the achievements over GraphQL: the list query and the unlock mutation. The
 * client is asked for on each call, since the network agent makes it only once it is initialized.
 */
class AchievementStoreImpl(private val graphQlClient: () -> GraphQlClient) : AchievementStore {
    /**
     * Starts null and is read each time unlock or markRead builds its input.
     */
    private var accountId: String? = null

    override fun setAccountId(accountId: String?) {
        this.accountId = accountId
    }

    override suspend fun fetchAchievements(profileId: String, traceId: String?): AchievementStore.FetchResponse {
        return try {
            // With no data or no achievements list, the early return inside the Elvis leaves from
            // within the try and yields ERROR_INTERNAL with null achievements.
            val achievements = graphQlClient().execute(AchievementsQuery(), profileId, traceId).data?.achievements
                ?: return AchievementStore.FetchResponse(AchievementStatus.ERROR_INTERNAL, null, traceId)
            // Each fragment becomes one entry of this profile. An empty list from the server gives
            // OK with an empty list.
            AchievementStore.FetchResponse(AchievementStatus.OK, achievements.map { toEntry(profileId, it.fragment) }, traceId)
        } catch (e: ApolloException) {
            // Only ApolloException is caught here; any other exception propagates to the caller.
            AchievementStore.FetchResponse(statusOf(e), null, traceId)
        }
    }

    override suspend fun unlock(
        profileId: String,
        entries: List<AchievementEntry>,
        traceId: String?
    ): List<AchievementStore.UnlockResponse> {
        // One input per entry; the key stays the same for every retry of one unlock.
        val input = entries.map { NGPAchievement_UnlockInput(it.achievementId, "$accountId:$profileId:${it.achievementId}") }
        // The trace id is sent as the request UUID.
        val results = try {
            graphQlClient().execute(UnlockAchievementsMutation(input), RequestPriority.NORMAL, profileId, requestUuid = traceId)
                .data?.ngpAchievement_unlock
        } catch (e: ApolloException) {
            // A thrown ApolloException fails every sent entry alike, as ERROR_NETWORK for network
            // failures and ERROR_INTERNAL otherwise. Each response keeps its original entry.
            return entries.map { AchievementStore.UnlockResponse(statusOf(e), it, traceId) }
        }
        // Null data or an empty result list cannot be matched to entries, so every entry is
        // reported as ERROR_INTERNAL.
        if (results.isNullOrEmpty()) {
            return entries.map { AchievementStore.UnlockResponse(AchievementStatus.ERROR_INTERNAL, it, traceId) }
        }
        // Responses follow the server's result order, not the order of entries. A result whose
        // name matches no sent entry is dropped, so the list can be shorter than entries. For
        // example, sending A and B and getting back only a success for B yields one response, for
        // B.
        return results.mapNotNull { result ->
            val success = result.onNGPAchievement_UnlockSuccess
            // The name comes from whichever result kind is present, checking success first.
            val name = success?.achievementName
                ?: result.onNGPAchievement_UnknownAchievementError?.achievementName
                ?: result.onNGPAchievement_ArchivedAchievementError?.achievementName
            // If two sent entries share an id, only the first receives the result.
            val entry = entries.firstOrNull { it.achievementId == name } ?: return@mapNotNull null
            when {
                // On success, the entry takes the server's unlock time and the state
                // UNLOCKED_NOTIFY_USER. If the time cannot be read, unlockTimestamp is null.
                success != null -> AchievementStore.UnlockResponse(
                    AchievementStatus.OK,
                    entry.copy(unlockTimestamp = timestampOf(success.unlockedAt), state = AchievementState.UNLOCKED_NOTIFY_USER),
                    traceId
                )
                // The else branch is reached only through the archived error, since it is the only
                // other source of a matching name.
                result.onNGPAchievement_UnknownAchievementError != null ->
                    AchievementStore.UnlockResponse(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, entry, traceId)
                else -> AchievementStore.UnlockResponse(AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT, entry, traceId)
            }
        }
    }

    override suspend fun markRead(
        profileId: String,
        entries: List<AchievementEntry>,
        traceId: String?
    ): List<AchievementStore.UnlockResponse> {
        // The ":read" suffix keeps this key apart from the unlock key of the same achievement. For
        // example, account a, profile p and achievement x give "a:p:x:read" here and "a:p:x" for
        // the unlock.
        val input = entries.map { NGPAchievement_MarkAsReadInput(it.achievementId, "$accountId:$profileId:${it.achievementId}:read") }
        val results = try {
            graphQlClient().execute(MarkAchievementsAsReadMutation(input), RequestPriority.NORMAL, profileId, requestUuid = traceId)
                .data?.ngpAchievement_unlockedMarkAsRead
        } catch (e: ApolloException) {
            return entries.map { AchievementStore.UnlockResponse(statusOf(e), it, traceId) }
        }
        if (results.isNullOrEmpty()) {
            return entries.map { AchievementStore.UnlockResponse(AchievementStatus.ERROR_INTERNAL, it, traceId) }
        }
        return results.mapNotNull { result ->
            val success = result.onNGPAchievement_MarkAsReadSuccess
            val name = success?.achievementName
                ?: result.onNGPAchievement_UnknownAchievementError?.achievementName
                ?: result.onNGPAchievement_AchievementLockedError?.achievementName
            val entry = entries.firstOrNull { it.achievementId == name } ?: return@mapNotNull null
            when {
                // On success, the entry takes the server's read time as notificationTimestamp and
                // the state UNLOCKED_NOTIFIED. AchievementRepository.markNotified writes these
                // entries back to the database.
                success != null -> AchievementStore.UnlockResponse(
                    AchievementStatus.OK,
                    entry.copy(notificationTimestamp = timestampOf(success.readAt), state = AchievementState.UNLOCKED_NOTIFIED),
                    traceId
                )
                result.onNGPAchievement_UnknownAchievementError != null ->
                    AchievementStore.UnlockResponse(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, entry, traceId)
                // The server still holds it locked: its unlock has yet to reach the server.
                else -> AchievementStore.UnlockResponse(AchievementStatus.ERROR_INTERNAL, entry, traceId)
            }
        }
    }

    /**
     * Builds one stored entry from a fragment. A missing definition leaves the title,
     * descriptions, icon URLs and creation time null, and the sort order 0. The type is fixed as
     * GOAL_BASED, and the unnamed positional fields around the state are fixed at null or 0.
     */
    private fun toEntry(profileId: String, achievement: AchievementFragment): AchievementEntry {
        val definition = achievement.definition?.achievementDefinition
        val status = achievement.status.achievementStatus
        // unlocked is null unless the status is the unlocked variant. That null decides both the
        // unlock timestamp and the state.
        val unlocked = status.onNGPAchievement_Unlocked
        // The state comes from three flags: hidden, locked and read. Hidden is set only for a
        // locked status marked hidden, locked when there is no unlocked variant, and read when a
        // markedReadAt is present. For example, an unlocked achievement with markedReadAt passes
        // false, false, true.
        return AchievementEntry(
            profileId,
            achievement.name,
            definition?.title,
            definition?.lockedDescription,
            definition?.unlockedDescription,
            definition?.lockedIconUrl?.toString(),
            definition?.unlockedIconUrl?.toString(),
            unlocked?.let { timestampOf(it.unlockedAt) },
            unlocked?.markedReadAt?.let { timestampOf(it) },
            definition?.createdAt?.let { timestampOf(it) },
            AchievementType.GOAL_BASED,
            null,
            0,
            AchievementState.getResetStates(
                status.onNGPAchievement_Locked?.isHidden == true,
                unlocked == null,
                unlocked?.markedReadAt != null
            ),
            0,
            0,
            definition?.lockedSortOrder ?: 0
        )
    }

    /**
     * Only ApolloNetworkException counts as a network error; every other Apollo failure maps to
     * ERROR_INTERNAL.
     */
    private fun statusOf(e: ApolloException) =
        if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL

    // The DateTime scalar comes as an ISO-8601 string or as epoch milliseconds.
    private fun timestampOf(value: Any): Long? =
        (value as? Number)?.toLong() ?: runCatching { Instant.parse(value.toString()).toEpochMilli() }.getOrNull()
}
