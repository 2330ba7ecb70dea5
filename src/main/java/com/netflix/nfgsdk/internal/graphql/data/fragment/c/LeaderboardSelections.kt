/*
 * Declares the compiled selections for one leaderboard entry: three non-null integer fields and a
 * non-null player object. The player's own selections live in the private `playerSelections` list.
 * Object initializers run in declaration order, so `playerSelections` must stay above
 * `entrySelections`, which reads it; moved below it, the list would still be null when
 * `entrySelections` is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.IdentitySelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt

/**
 * Compiled selections for a leaderboard entry: its position, rank, stat value and player.
 */
object LeaderboardSelections {
    /**
     * player is read through the NGPPlayer fragment only. A player of any other type yields just
     * __typename and none of the IdentitySelections.selections fields.
     */
    private val playerSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    "__typename",
                    GraphQLString.type.notNull(),
                ).build(),
            CompiledFragment
                .Builder(
                    typeCondition = "NGPPlayer",
                    possibleTypes = listOf("NGPPlayer"),
                ).selections(IdentitySelections.selections)
                .build(),
        )

    /**
     * All four fields are declared non-null, and `player` is the only nested object. Its subfields
     * come from `IdentitySelections.selections` in another object, so a change there alters what
     * every entry's player returns.
     */
    val entrySelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    "position",
                    GraphQLInt.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    "rank",
                    GraphQLInt.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    "statValueAsInt",
                    GraphQLInt.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    "player",
                    NGPPlayer.type.notNull(),
                ).selections(playerSelections)
                .build(),
        )
}
