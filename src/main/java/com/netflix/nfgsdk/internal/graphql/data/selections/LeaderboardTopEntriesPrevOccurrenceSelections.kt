/*
 * Builds a fixed Apollo compiled selection tree for the ngpLeaderboard_previousOccurrence root
 * field, whose argument takes the leaderboardName variable. Below that root, the nested selections
 * match LeaderboardSelections field for field, including topEntries with the maxEntries variable
 * and the shared LeaderboardConnectionSelections tree. Each private val is built from the vals
 * above it, so their order matters: object initializers run top to bottom, and a forward reference
 * would read null.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported

/** Compiled selection set for the previous occurrence of a leaderboard and its top entries. */
object LeaderboardTopEntriesPrevOccurrenceSelections {
    private val typenameField: CompiledSelection = CompiledField.Builder(name = "__typename", type  = GraphQLString.type.notNull()).build()

    /**
     * __typename sits beside the fragment rather than inside it, so the type name is selected even
     * when the fragment's type condition does not match.
     */
    private val entriesFragmentSelections: List<CompiledSelection> = listOf(
        typenameField,
        CompiledFragment.Builder(typeCondition = "NGPLeaderboard_EntriesConnection", possibleTypes = listOf("NGPLeaderboard_EntriesConnection")).selections(selections = LeaderboardConnectionSelections.root()).build(),
    )

    private val leaderboardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "name", type  = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "topEntries", type  = MeasurementReported.type).arguments(
            listOf(
                CompiledArgument.Builder(ExceptionOccurred.firstArgument).value(CompiledVariable("maxEntries")).build()
            )
        ).selections(selections = entriesFragmentSelections).build(),
    )

    private val leaderboardFragmentSelections: List<CompiledSelection> = listOf(
        typenameField,
        CompiledFragment.Builder(typeCondition = "NGPLeaderboard", possibleTypes = listOf("NGPLeaderboard")).selections(selections = leaderboardFields).build(),
    )

    /**
     * The argument definition comes from Query.CompositeMetrics() and its value from
     * leaderboardName. The root type is not wrapped in notNull, so a null previous occurrence is
     * allowed.
     */
    private val previousLeaderboardField: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpLeaderboard_previousOccurrence", type  = PushNotificationPresented.type).arguments(
            listOf(
                CompiledArgument.Builder(Query.CompositeMetrics()).value(CompiledVariable("leaderboardName")).build()
            )
        ).selections(selections = leaderboardFragmentSelections).build(),
    )

    /**
     * Hands out the one shared list built at initialization; Java callers reach it as a static
     * method.
     */
    @JvmStatic
    fun previousLeaderboardSelections(): List<CompiledSelection> {
        return previousLeaderboardField
    }
}
