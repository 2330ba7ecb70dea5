package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerDetailsFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selection set for the current player and their friendships. */
object CurrentPlayerSelections {
    private val typenameField: CompiledSelection = CompiledField.Builder(name = "__typename", type  = StringType.Companion.type().notNull()).build()

    /**
     * Two fragments share the NGPPlayer condition; both match the same player and are read from
     * the same object.
     */
    private val playerFragments: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type  = StringType.Companion.type().notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPPlayer", possibleTypes = listOf("NGPPlayer")).selections(selections = PlayerFragmentSelections.selections()).build(),
        CompiledFragment.Builder(typeCondition = "NGPPlayer", possibleTypes = listOf("NGPPlayer")).selections(selections = PlayerDetailsFragmentSelections.selections()).build(),
    )

    /**
     * createdAt and player are required, while a friendship with no readAt still parses.
     */
    private val playerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "createdAt", type  = DateTimeType.Companion.type().notNull()).build(),
        CompiledField.Builder(name = "readAt", type  = DateTimeType.Companion.type()).build(),
        CompiledField.Builder(name = "player", type  = PlayerType.Companion.type().notNull()).selections(selections = playerFragments).build(),
    )

    /**
     * friendships is a non-null list of non-null items: an empty list is valid, but a null list or
     * a null entry fails the parse.
     */
    private val friendFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type  = IdType.Companion.type().notNull()).build(),
        CompiledField.Builder(name = "friendships", type  = FriendshipType.Companion.type().notNull().list().notNull()).selections(selections = playerFields).build(),
    )

    /**
     * Friendship data is read only when ngpCurrentPlayer is an NGPCurrentPlayer; other types yield
     * only __typename.
     */
    private val currentPlayerFragment: List<CompiledSelection> = listOf(
        typenameField,
        CompiledFragment.Builder(typeCondition = "NGPCurrentPlayer", possibleTypes = listOf("NGPCurrentPlayer")).selections(selections = friendFields).build(),
    )

    /**
     * Takes no arguments, so the operation needs no variables; the field itself may be null.
     */
    private val currentPlayerField: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpCurrentPlayer", type  = CurrentPlayerType.Companion.type()).selections(selections = currentPlayerFragment).build(),
    )

    @JvmStatic
    fun currentPlayerSelections(): List<CompiledSelection> {
        return currentPlayerField
    }
}
