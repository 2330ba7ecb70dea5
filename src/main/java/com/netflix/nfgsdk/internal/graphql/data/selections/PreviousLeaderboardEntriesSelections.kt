package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections for ngpLeaderboard_previousOccurrence with a page of its entries,
 * paged by the before and last variables.
 */
object PreviousLeaderboardEntriesSelections {
    /**
     * Declared first because object properties initialize in declaration order, and each later
     * list embeds an earlier one. __typename lets the connection be matched to its fragment
     * condition.
     */
    private val entriesConnectionFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_EntriesConnection",
            possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
        ).selections(
                selections = LeaderboardConnectionSelections.root()
        ).build()
    )

    /**
     * moreEntries takes both paging arguments from the operation variables before and last, and
     * both names must match the operation exactly. Only name is non-null here, so moreEntries
     * itself may be null.
     */
    private val entriesConnectionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "moreEntries",
            type = MeasurementReported.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(ExceptionOccurred.beforeArgument)
                    .value(CompiledVariable("before"))
                    .build(),
                CompiledArgument.Builder(ExceptionOccurred.lastArgument)
                    .value(CompiledVariable("last"))
                    .build()
            )
        ).selections(entriesConnectionFragmentSelections).build()
    )

    /**
     * The fields above apply only when the result's __typename is NGPLeaderboard.
     */
    private val leaderboardFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard")
        ).selections(entriesConnectionSelections).build()
    )

    /**
     * This uses the same root field and leaderboardName binding as PreviousLeaderboardSelections,
     * but it selects a page of entries instead of the recurring state.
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
