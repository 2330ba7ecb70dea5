package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StartDateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections for ngpLeaderboard_previousOccurrence with the leaderboard's name,
 * entry count and recurring state.
 */
object PreviousLeaderboardSelections {
    /**
     * Must stay above leaderboardSelections, which embeds it, because object properties initialize
     * in declaration order. __typename lets the recurring state be matched to its fragment
     * condition.
     */
    private val recurringStateFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_RecurringState",
            possibleTypes = listOf("NGPLeaderboard_RecurringState")
        ).selections(
                selections = StartDateSelections.getRoot()
        ).build()
    )

    /**
     * Only name is non-null. totalPlayerEntries and recurringState may come back null, so readers
     * must handle both as absent.
     */
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "totalPlayerEntries",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "recurringState",
            type = PushNotificationReceived.type
        ).selections(recurringStateFragmentSelections).build()
    )

    /**
     * Wraps the fields above in an NGPLeaderboard condition, so they apply only when the result's
     * __typename is NGPLeaderboard.
     */
    private val leaderboardFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard")
        ).selections(leaderboardSelections).build()
    )

    /**
     * The argument is bound to the operation variable leaderboardName. The result type is
     * nullable, so no previous occurrence yields null rather than an error.
     */
    private val previousOccurrenceSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpLeaderboard_previousOccurrence",
            type = PushNotificationPresented.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.CompositeMetrics())
                    .value(CompiledVariable("leaderboardName"))
                    .build()
            )
        ).selections(leaderboardFragmentSelections).build()
    )

    val ngpLeaderboardPreviousOccurrence: List<CompiledSelection>
        get() = previousOccurrenceSelections
}
