package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled selections for a leaderboard entry: its position, rank, stat value and player.
 */
object LeaderboardSelections {
    /**
     * player is read through the NGPPlayer fragment only. A player of any other type yields just
     * __typename and none of the NgpPlayerSelections.root fields.
     */
    private val playerSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    "__typename",
                    StringType.type.notNull(),
                ).build(),
            CompiledFragment
                .Builder(
                    typeCondition = "NGPPlayer",
                    possibleTypes = listOf("NGPPlayer"),
                ).selections(NgpPlayerSelections.root)
                .build(),
        )

    /**
     * All four entry fields are non-null, so a null from the server for any of them fails parsing
     * of the entry instead of yielding a partial value. statValueAsInt is a GraphQL Int, a signed
     * 32-bit value.
     */
    val entrySelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    "position",
                    IntType.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    "rank",
                    IntType.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    "statValueAsInt",
                    IntType.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    "player",
                    PlayerType.type.notNull(),
                ).selections(playerSelections)
                .build(),
        )
}
