package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerAvatarSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerIdentitySelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerProfileSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerStatusSelections
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerResultType
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendationType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReasonType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled selections for the current player's friendship recommendations.
 */
object FriendshipRecommendationsSelections {
    /**
     * All four fragments share the NGPPlayer condition, so they apply to the same player object
     * together and their fields merge into one result. __typename decides whether any of them
     * match.
     */
    private val playerFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
                selections = PlayerIdentitySelections.root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
                selections = PlayerProfileSelections.root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
                selections = PlayerAvatarSelections.root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
                selections = PlayerStatusSelections.root
        ).build()
    )

    /**
     * Both fields are non-null, so a recommendation without a reason or a player does not fit this
     * type. This list must stay above friendshipSelections, which embeds it.
     */
    private val playerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "recommendationReason",
            type = RecommendationReasonType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "player",
            type = PlayerType.type.notNull()
        ).selections(playerFragmentSelections).build()
    )

    /**
     * This is a non-null list of non-null recommendations, so an empty list is the only way to
     * express having none. id is fetched alongside it.
     */
    private val friendshipSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = IdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "friendshipRecommendations",
            type = FriendshipRecommendationType.type.notNull().list().notNull()
        ).selections(playerSelections).build()
    )

    /**
     * The fields above apply only when the current player's __typename is NGPCurrentPlayer.
     */
    private val currentPlayerFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPCurrentPlayer",
            possibleTypes = listOf("NGPCurrentPlayer")
        ).selections(friendshipSelections).build()
    )

    /**
     * ngpCurrentPlayer takes no arguments and its result type is nullable.
     */
    private val currentPlayerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpCurrentPlayer",
            type = CurrentPlayerResultType.type
        ).selections(currentPlayerFragmentSelections).build()
    )

    /**
     * Every call returns the same list instance built once at object initialization.
     */
    val ngpCurrentPlayer: List<CompiledSelection>
        get() = currentPlayerSelections
}
