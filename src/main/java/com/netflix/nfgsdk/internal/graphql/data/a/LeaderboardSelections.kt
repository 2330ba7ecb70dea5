/*
 * Describes the ngpLeaderboard query, which takes one variable, leaderboardName. It returns the
 * leaderboard's name and the current player's entry. Each object level pairs `__typename` with a
 * single type-conditioned fragment, so the reader matches types before it takes fields. The
 * entry's own fields come from the LeaderboardSelections object in fragment.c, which shares this
 * object's simple name.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationDismissed
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Compiled selection set of the ngpLeaderboard query.
 */
object LeaderboardSelections {
    /**
     * The path must stay fully qualified. Written unqualified,
     * LeaderboardSelections.entrySelections would resolve to this enclosing object's own private
     * property, which is still being initialized.
     */
    private val entrySelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPLeaderboard_Entry",
                    possibleTypes = listOf(
                            "NGPLeaderboard_Entry"
                    )
            ).selections(
                    selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.LeaderboardSelections.entrySelections
            ).build()
    )

    /**
     * `name` is a non-null ID. `currentPlayerEntry` is nullable, so a player with no entry gets
     * null instead of the entry fragment.
     */
    private val leaderboardEntryFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "name",
                    type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "currentPlayerEntry",
                    type = PushNotificationDismissed.type
            ).selections(
                    selections = entrySelections
            ).build()
    )

    /**
     * The fragment applies only when `__typename` is NGPLeaderboard. Any other type returns just
     * the typename.
     */
    private val leaderboardFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPLeaderboard",
                    possibleTypes = listOf(
                            "NGPLeaderboard"
                    )
            ).selections(
                    selections = leaderboardEntryFields
            ).build()
    )

    /**
     * The argument's name comes from Query.getMetric(), and its value is bound to the
     * leaderboardName variable, which the operation must supply. The field's type is not notNull,
     * so the leaderboard itself may be null.
     */
    private val ngpLeaderboardFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "ngpLeaderboard",
                    type = PushNotificationPresented.type
            ).arguments(
                    listOf(
                            CompiledArgument.Builder(
                                    Query.getMetric()
                            ).value(
                                    CompiledVariable("leaderboardName")
                            ).build()
                    )
            ).selections(
                    selections = leaderboardFields
            ).build()
    )

    @JvmStatic
    val selections: List<CompiledSelection> = ngpLeaderboardFields
}
