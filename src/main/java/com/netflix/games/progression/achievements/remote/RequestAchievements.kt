/*
 * Fetches the profile's full achievement list with one GraphQL query and converts each returned
 * achievement into a local AchievementEntry. fetchAchievements derives the unlocked, ended and
 * expiration flags and the millisecond times from each achievement's state fragment and details.
 * Timestamps are parsed through AchievementClock, with the reporter passed in for parse problems.
 * A missing profile, an absent or empty list, or an Apollo exception yields a Failure instead of
 * entries.
 */
package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementClock
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementFlags
import com.netflix.games.progression.achievements.db.AchievementKind
import com.netflix.games.progression.achievements.notifications.ErrorReporter
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.TimedAchievementState
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockedAchievementState
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMessages

internal class RequestAchievements(
    private val profileId: String?,
    private val client: GraphQlClient,
    private val reporter: ErrorReporter,
    private val traceId: String?
) {

    /**
     * On success, entries come back one per server achievement and in server order, together with
     * the response message.
     */
    suspend fun fetchAchievements() : AchievementFetch.Result {
        val userProfileId = profileId
            ?: return AchievementFetch.Result.Failure(AchievementError.ERROR_USER_PROFILE_NOT_SELECTED)

        try {
            val response = client.execute(AchievementsQuery(), userProfileId, traceId)
            val achievements = response.data?.achievements
            val message = ResponseMessages.messageOf(response)

            // An empty list is treated as an internal failure rather than as a successful empty
            // result.
            if (achievements == null || achievements.isEmpty()) {
                return AchievementFetch.Result.Failure(AchievementError.ERROR_INTERNAL, message)
            }


            // Indexing element 0 relies on the emptiness check above.
            Log.d("nf_achievements_RequestAchievements",
                "got achievements from server count: " + achievements.size + ", " + achievements[0].achievementFragment)

            val result = ArrayList<AchievementEntry>(achievements.size)

            for (aDisplayAchievement in achievements) {
                val fragment = aDisplayAchievement.achievementFragment

                // These defaults stand for any flag or time the server does not supply; each time
                // stays 0 when its timestamp is missing.
                var unlocked = false
                var isExpiration = false
                var hasEnded = false
                var startMillis: Long = 0
                var endMillis: Long = 0
                var expiresMillis: Long = 0


                val node = fragment.state.stateFragment
                // Only a timed state becomes the tracking node. Timed achievements keep unlocked
                // false and take their start and end times from the node's timestamps.
                val trackingNode = if (node.__typename == TimedAchievementState.type.name) {
                    node
                } else null

                if (trackingNode != null) {
                    if (trackingNode.timestamps?.startedAt != null) {
                        startMillis = AchievementClock.parseTimestamp(
                            trackingNode.timestamps!!.startedAt
                                .toString(),
                            AchievementActionType.listAchievements,
                            fragment.id,
                            reporter
                        )
                    }

                    // The presence of endedAt alone marks the achievement as ended.
                    if (trackingNode.timestamps?.endedAt != null) {
                        hasEnded = true
                        endMillis = AchievementClock.parseTimestamp(
                            trackingNode.timestamps!!.endedAt!!.toString(),
                            AchievementActionType.listAchievements,
                            fragment.id,
                            reporter
                        )
                    }

                } else {
                    // For the unlocked state, isExpiration is copied from details.unlocked and
                    // defaults to false when details or the field is null.
                    if (node.__typename == UnlockedAchievementState.type.name) {
                        isExpiration = node.details?.unlocked ?: false
                    }
                    // Every state other than the timed one counts as unlocked.
                    unlocked = true
                }

                // The expiry time is parsed from the details whatever the state, so both timed and
                // untimed entries can carry one.
                if (fragment.details?.info?.expiresAt != null) {
                    expiresMillis = AchievementClock.parseTimestamp(
                        fragment.details!!.info!!.expiresAt
                            .toString(),
                        AchievementActionType.listAchievements,
                        fragment.id,
                        reporter
                    )
                }

                // The rank is converted to Int and falls back to 0 when any link in the chain is
                // null.
                val currentRank = fragment.details?.info?.rank?.toInt() ?: 0

                // The kind is always GOAL_BASED, and several trailing fields are fixed at null or
                // 0. For example, a timed achievement with endedAt set gets
                // AchievementFlags.create(false, false, true).
                val achievement = AchievementEntry(
                    userProfileId,
                    fragment.id,
                    fragment.details?.info?.label,
                    fragment.details?.info?.description,
                    fragment.details?.info?.title,
                    fragment.details?.info?.startsAt?.toString(),
                    fragment.details?.info?.endsAt?.toString(),

                    startMillis,
                    endMillis,
                    expiresMillis,
                    AchievementKind.GOAL_BASED,

                    null,
                    0,
                    AchievementFlags.create(isExpiration, unlocked, hasEnded),
                    0,
                    0,

                    currentRank
                )

                result.add(achievement)
            }
            return AchievementFetch.Result.Success(result, message)

        } catch (error: ApolloException) {

            // Errors are classified as in the unlock path, but the report carries no item detail
            // and the Failure carries no server message.
            val errorCode =
                if (error is ApolloNetworkException) AchievementError.ERROR_NETWORK else AchievementError.ERROR_INTERNAL

            reporter.report(
                errorCode,
                AchievementActionType.listAchievements,
                0,
                null,
                error,
                traceId
            )
            return AchievementFetch.Result.Failure(errorCode)
        }
    }

    companion object

}
