/*
 * Sends a batch of locally unlocked achievement entries to the server in one GraphQL unlock
 * mutation and turns the server's per-achievement answers into fetch items. unlockAchievements
 * builds one UnlockEvent per entry and executes the mutation under the selected profile. It then
 * matches each result back to an input entry through findEntry: successes become Unlocked items
 * carrying the server timestamp, while unknown or archived results become Failed items. A missing
 * profile, an empty response or an Apollo exception instead makes failAll mark every input entry
 * Failed with a single error code.
 */
package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementClock
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementFlags
import com.netflix.games.progression.achievements.notifications.ErrorReporter
import com.netflix.mediaclient.network.graphql.client.request.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.UnlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ArchivedAchievementResult
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementResult
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockEvent
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockSucceeded
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMessages

internal class AchievementSync (
    private val profileId: String?, private val unlockedItems: List<AchievementEntry>, private val client: GraphQlClient,
    private val reporter: ErrorReporter,
    private val traceId: String?
) {

    /**
     * Items are produced only for server results that match an input entry, so entries the server
     * does not answer for are absent and the returned list can be shorter than unlockedItems.
     */
    suspend fun unlockAchievements() : List<AchievementFetch.Item> {
        // With no profile selected no request is made, and every entry comes back Failed with
        // ERROR_USER_PROFILE_NOT_SELECTED.
        val unlockProfileId = profileId
            ?: return failAll(
                AchievementError.ERROR_USER_PROFILE_NOT_SELECTED,
                unlockedItems,
                null,
                null
            )

        val events: MutableList<UnlockEvent> = ArrayList()
        for (achievement in unlockedItems) {
            // Each event pairs the entry id with AchievementClock.defaultSource(); duplicate
            // entries produce duplicate events.
            events.add(UnlockEvent(achievement.id, AchievementClock.defaultSource()))
        }

        try {
            val response = client.execute(
                UnlockMutation(events),
                RequestPriority.NORMAL,
                unlockProfileId,
                requestUuid = traceId
            )
            val results = response.data?.unlocks
            // The same response message is attached to every item built below, including the
            // failure items.
            val message = ResponseMessages.messageOf(response)

            // A null or empty unlocks list counts as an internal failure for all entries, even
            // though the call itself did not throw.
            if (results == null || results.isEmpty()) {
                return failAll(
                    AchievementError.ERROR_INTERNAL,
                    unlockedItems,
                    null,
                    message
                )
            }

            val item: MutableList<AchievementFetch.Item> = ArrayList()

            for (result in results) {
                var out: AchievementFetch.Item? = null

                if (result.__typename == UnlockSucceeded.type.name) {
                    // Unlocked.
                    val entry = result.target

                    // For a success, the target's typename is used as the achievement id to look
                    // up the input entry.
                    val achievement = findEntry(result.target?.typename, unlockedItems)
                    if (entry != null && achievement != null) {
                        if (achievement.id == entry.typename) {
                            // The copy keeps the entry's other fields, replaces startMillis with
                            // the parsed server timestamp and sets the flags to
                            // UNLOCKED_NOTIFY_USER.
                            val unlockedAchievement = achievement.copy(
                                    startMillis = AchievementClock.parseTimestamp(
                                        result.target!!
                                            .timestamp
                                            .toString(),
                                        AchievementActionType.achievementUnlock,
                                        achievement.id,
                                        reporter
                                    ),
                                    flags = AchievementFlags.UNLOCKED_NOTIFY_USER,
                                )

                            out = AchievementFetch.Item.Unlocked(unlockedAchievement, message)
                        } else {
                            // A mismatch is only reported; no item is produced for this result.
                            reporter.report(AchievementError.ERROR_INTERNAL, AchievementActionType.achievementUnlock, 0, entry.typename,
                                IllegalStateException("mismatch " + achievement.id + " of " + entry.typename + " "),
                                traceId)
                        }
                    }
                } else if (result.__typename == UnknownAchievementResult.type.name) {
                    // Failed to unlock.
                    val errorId = result.error?.message
                    val errorCode = result.error?.code
                    val errorAchievement = AchievementError.ERROR_UNKNOWN_ACHIEVEMENT

                    // For an unknown-achievement result, the error message is used as the
                    // achievement id; if no entry matches, the result is dropped.
                    val achievement = findEntry(errorId, unlockedItems)
                    if (achievement != null) {
                        out = AchievementFetch.Item.Failed(errorAchievement, achievement, errorCode, message)
                    }
                } else if (result.__typename == ArchivedAchievementResult.type.name) {
                    // Failed because the achievement is archived.
                    val errorId = result.error?.message
                    val errorCode = result.error?.code
                    val errorAchievement = AchievementError.ERROR_ARCHIVED_ACHIEVEMENT

                    // Archived results are matched the same way, but are marked
                    // ERROR_ARCHIVED_ACHIEVEMENT.
                    val achievement = findEntry(errorId, unlockedItems)
                    if (achievement != null) {
                        out = AchievementFetch.Item.Failed(errorAchievement, achievement, errorCode, message)
                    }
                }

                // Results with any other typename, or with no matching entry, leave out null and
                // are skipped.
                if (out != null) {
                    item.add(out)
                }
            }

            return item
        } catch (error: ApolloException) {
            // Network failures map to ERROR_NETWORK and all other Apollo errors to ERROR_INTERNAL.
            // The code is reported once for the whole batch and then applied to every entry, with
            // the exception message as the debug text.
            val errorCode =
                if (error is ApolloNetworkException) AchievementError.ERROR_NETWORK else AchievementError.ERROR_INTERNAL

            reporter.report(
                errorCode,
                AchievementActionType.achievementUnlock,
                0,
                unlockedItems.toString(),
                error,
                traceId
            )

            return failAll(
                errorCode,
                unlockedItems,
                error.message,
                null
            )
        }
    }

    companion object {
        /**
         * Returns one Failed item per entry, in input order, all with the same code, debug text
         * and message; empty input gives an empty list.
         */
        private fun failAll(
            code: AchievementError,
            items: List<AchievementEntry>,
            debug: String?,
            message: String?
        ): List<AchievementFetch.Item> {
            val result: MutableList<AchievementFetch.Item> = ArrayList()
            for (i in items) {
                result.add(AchievementFetch.Item.Failed(code, i, debug, message))
            }
            return result
        }

        /**
         * Linear search that returns the first entry whose id equals the given id, or null when
         * none does.
         */
        private fun findEntry(id: String?, items: List<AchievementEntry>): AchievementEntry? {
            for (i in items) {
                if (i.id == id) return i
            }
            return null
        }

    }
}
