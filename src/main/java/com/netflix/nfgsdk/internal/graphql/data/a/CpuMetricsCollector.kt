/*
 * Builds the Apollo compiled selection tree for the nullable `ngpPlayer` field, whose argument is
 * bound to the operation variable `handle`. The result may be a player or one of two error types.
 * `__typename` is selected at each level so the response can be matched to the right inline
 * fragment. The player fragment nests five more fragments on `NGPPlayer`, each reusing a selection
 * list defined in another object, so changing one of those lists changes this query too.
 * Properties initialize in declaration order, so each builder may refer only to properties
 * declared above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected

/**
 * Compiled selections for the `ngpPlayer` field, queried by handle.
 */
object CpuMetricsCollector {
    /**
     * `value` is shared by both error fragments' `localizedDescription` selections. It must stay
     * first, because a property declared later would still be null when those fragments are built.
     */
    private val value =
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build()

    /**
     * The lookup error selects its type name, a non-null player id and an optional localized
     * description whose nullable `value` is the only subfield read.
     */
    private val onNGPPlayerLookupError =
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerLookupError",
            possibleTypes = listOf("NGPPlayerLookupError")
        ).selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "playerId",
                    type = GraphQLID.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "localizedDescription",
                    type = LocalizedString.type
                ).selections(
                    selections = listOf(
                        value
                    )
                ).build()
            )
        ).build()

    /**
     * This fragment selects the same fields as the lookup error. A response of either error type
     * therefore gives the same shape of data, told apart only by `__typename`.
     */
    private val onNGPPlayerNotFoundError =
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerNotFoundError",
            possibleTypes = listOf("NGPPlayerNotFoundError")
        ).selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "playerId",
                    type = GraphQLID.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "localizedDescription",
                    type = LocalizedString.type
                ).selections(
                    selections = listOf(
                        value
                    )
                ).build()
            )
        ).build()

    /**
     * Every nested fragment repeats the `NGPPlayer` condition, so all five shared selection lists
     * apply exactly when the outer fragment does. Each list is read from its owning object when
     * this property is built, so those objects initialize first.
     */
    private val onNGPPlayer =
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        ).selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "NGPPlayer",
                    possibleTypes = listOf("NGPPlayer")
                ).selections(
                    selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections.selections
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "NGPPlayer",
                    possibleTypes = listOf("NGPPlayer")
                ).selections(
                    selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections.presence
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "NGPPlayer",
                    possibleTypes = listOf("NGPPlayer")
                ).selections(
                    selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FriendshipSelections.selections
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "NGPPlayer",
                    possibleTypes = listOf("NGPPlayer")
                ).selections(
                    selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections.socialEvidence
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "NGPPlayer",
                    possibleTypes = listOf("NGPPlayer")
                ).selections(
                    selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.SocialListBlockSelections.blockSelections
                ).build()
            )
        ).build()

    /**
     * The list holds the abstract type's `__typename` followed by one fragment per possible
     * concrete type. A response whose type matches none of them keeps only its type name.
     */
    private val playerSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        onNGPPlayer,
        onNGPPlayerNotFoundError,
        onNGPPlayerLookupError
    )

    /**
     * The argument definition comes from Query.getLatestDiff() and its value is the variable
     * `handle`, which the operation must declare. The field type is nullable, so a missing player
     * may arrive as null rather than as an error type.
     */
    private val ngpPlayerField =
        CompiledField.Builder(
            name = "ngpPlayer",
            type = SocialActionSelected.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.getLatestDiff())
                    .value(CompiledVariable("handle"))
                    .build()
            )
        ).selections(
            selections = playerSelections
        ).build()

    /**
     * ngpPlayer is built once, after every property above it, and the same one-element list is
     * handed to every caller.
     */
    @JvmStatic
    val ngpPlayer: List<CompiledSelection> = listOf(ngpPlayerField)
}
