package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AchievementSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeTiming
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections for the ngpAchievements list field.
 */
object NgpAchievementsSelections {
    /**
     * __typename is requested so each list element can be matched against the NGPAchievement
     * fragment condition before its fields apply.
     */
    private val ngpAchievementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement",
            possibleTypes = listOf("NGPAchievement")
        ).selections(
                selections = AchievementSelections.fields
        ).build()
    )

    /**
     * This is a non-null list of non-null items. An empty list is valid, but a null list or a null
     * element does not fit this type.
     */
    private val ngpAchievementsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpAchievements",
            type = NetflixTraceEventTypeTiming.type.notNull().list().notNull()
        ).selections(ngpAchievementSelections).build()
    )

    val ngpAchievements: List<CompiledSelection>
        get() = ngpAchievementsSelections
}
