/*
 * Builds the compiled Apollo selection set for an action: `__typename` first, then one inline
 * fragment for each of six Pinot action types, each with its own field list. Only
 * `actionSelections` is public, and the six private lists exist only to fill its fragments. Kotlin
 * runs an object's property initializers top to bottom, so the private lists must stay above
 * `actionSelections`; moved below it, they would still be null when it is built. An action whose
 * `__typename` matches none of the fragments yields just `__typename`.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

/**
 * Compiled selections for an action: the typename plus one fragment per Pinot action type.
 */
object ActionSelections {
    /**
     * Five of the six per-type lists hold only a non-null `id`. They are still separate lists, so
     * adding a field to one type's fragment leaves the other types unchanged.
     */
    private val startGameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            GraphQLID.type.notNull()
        ).build()
    )

    private val resumeGameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            GraphQLID.type.notNull()
        ).build()
    )

    private val achievementsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            GraphQLID.type.notNull()
        ).build()
    )

    /**
     * The app-store action is the only one that also reads `packageName`. That field has no
     * `notNull`, so a result can carry an id with a null package name.
     */
    private val appStoreSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            "packageName",
            GraphQLString.type
        ).build()
    )

    private val netflixAppSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            GraphQLID.type.notNull()
        ).build()
    )

    private val displayPageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            GraphQLID.type.notNull()
        ).build()
    )

    /**
     * Each fragment's `possibleTypes` holds exactly its own `typeCondition`, so a returned
     * `__typename` selects at most one fragment. For example, `PinotNavigateToAppStoreAction`
     * matches only the fourth fragment and reads `id` and `packageName`. A name that differs in
     * case or prefix matches none.
     */
    val actionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotStartGameAction",
            possibleTypes = listOf("PinotStartGameAction")
        ).selections(startGameSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotResumeGameAction",
            possibleTypes = listOf("PinotResumeGameAction")
        ).selections(resumeGameSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToAchievementsAction",
            possibleTypes = listOf("PinotNavigateToAchievementsAction")
        ).selections(achievementsSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToAppStoreAction",
            possibleTypes = listOf("PinotNavigateToAppStoreAction")
        ).selections(appStoreSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToNetflixAppAction",
            possibleTypes = listOf("PinotNavigateToNetflixAppAction")
        ).selections(netflixAppSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToDisplayPageAction",
            possibleTypes = listOf("PinotNavigateToDisplayPageAction")
        ).selections(displayPageSelections).build()
    )
}
