package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.SocialListBlockSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.RemovedContext
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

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
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
                selections = PlayerFieldsSelections.selections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
                selections = PresenceSelections.presence
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
                selections = SocialEvidenceSelections.socialEvidence
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
                selections = SocialListBlockSelections.blockSelections
        ).build()
    )

    /**
     * Both fields are non-null, so a recommendation without a reason or a player does not fit this
     * type. This list must stay above friendshipSelections, which embeds it.
     */
    private val playerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "recommendationReason",
            type = RemovedContext.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "player",
            type = NGPPlayer.type.notNull()
        ).selections(playerFragmentSelections).build()
    )

    /**
     * This is a non-null list of non-null recommendations, so an empty list is the only way to
     * express having none. id is fetched alongside it.
     */
    private val friendshipSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "friendshipRecommendations",
            type = LoggingEnvelope.type.notNull().list().notNull()
        ).selections(playerSelections).build()
    )

    /**
     * The fields above apply only when the current player's __typename is NGPCurrentPlayer.
     */
    private val currentPlayerFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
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
            type = NGPCurrentPlayer.type
        ).selections(currentPlayerFragmentSelections).build()
    )

    /**
     * Every call returns the same list instance built once at object initialization.
     */
    val ngpCurrentPlayer: List<CompiledSelection>
        get() = currentPlayerSelections
}
