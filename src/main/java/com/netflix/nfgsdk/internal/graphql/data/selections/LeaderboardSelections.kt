/*
 * Builds a fixed Apollo compiled selection tree for one leaderboard query. The root ngpLeaderboard
 * field takes the leaderboardName variable, and an inline fragment on NGPLeaderboard selects name
 * and topEntries. topEntries takes the maxEntries variable and narrows on
 * NGPLeaderboard_EntriesConnection to the shared LeaderboardConnectionSelections tree. The private
 * vals are declared innermost first because object initializers run top to bottom, and a val read
 * before its own line runs would still be null.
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

/** Compiled selection set for a leaderboard and its top entries. */
object LeaderboardSelections {
    /**
     * Non-null and reused at both fragment levels, so each object in the response carries the
     * concrete type name that its inline fragment is matched against.
     */
    private val typenameField: CompiledSelection = CompiledField.Builder(name = "__typename", type  = GraphQLString.type.notNull()).build()

    private val entriesFragmentSelections: List<CompiledSelection> = listOf(
        typenameField,
        CompiledFragment.Builder(typeCondition = "NGPLeaderboard_EntriesConnection", possibleTypes = listOf("NGPLeaderboard_EntriesConnection")).selections(selections = LeaderboardConnectionSelections.root()).build(),
    )

    /**
     * Only name is non-null, so topEntries may be null; its entry count comes from the maxEntries
     * variable when the operation runs, not from a value fixed in the tree.
     */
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

    private val ngpLeaderboardField: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpLeaderboard", type  = PushNotificationPresented.type).arguments(
            listOf(
                CompiledArgument.Builder(Query.getMetric()).value(CompiledVariable("leaderboardName")).build()
            )
        ).selections(selections = leaderboardFragmentSelections).build(),
    )

    @JvmStatic
    fun leaderboardSelections(): List<CompiledSelection> {
        return ngpLeaderboardField
    }
}
