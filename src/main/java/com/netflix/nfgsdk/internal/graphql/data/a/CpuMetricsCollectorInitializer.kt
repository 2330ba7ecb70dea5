/*
 * Builds the Apollo compiled selection tree for `ngpPlayers`, a nullable list of non-null results
 * whose argument is bound to the operation variable `userIds`. Each element is matched by
 * `__typename` to a player fragment or to one of two error fragments, so the list may hold a mix
 * of players and errors. The player fragment nests five fragments on `NGPPlayer` that reuse
 * selection lists owned by other objects. Properties initialize in declaration order, so every
 * builder may refer only to properties declared above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected

/**
 * Compiled selections for the `ngpPlayers` field, queried by a list of user ids.
 */
object CpuMetricsCollectorInitializer {
    /**
     * The nullable `value` leaf is shared by both error fragments. It must stay above them, or
     * they would capture a null reference during initialization.
     */
    private val value =
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build()

    /**
     * Selects the type name, a non-null player id and an optional localized description. Within
     * the list, each element of this type still carries the id it reports on.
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
     * All five nested fragments repeat the `NGPPlayer` condition, so each shared selection list
     * applies only to player elements. Each list is read from its owning object while this
     * property is built, so those objects initialize first.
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
     * This fragment has the same fields as the not-found fragment. Only `__typename` tells the two
     * error kinds apart in a response.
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
     * The order lists `__typename` first, then the player, not-found and lookup-error fragments.
     * It does not depend on the order in which those properties were declared above.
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
     * `.notNull().list()` makes the elements non-null while the list itself stays nullable. The
     * argument definition comes from Query.addMetricsCollector() and its value is the variable
     * `userIds`, which the operation must declare.
     */
    private val ngpPlayersField =
        CompiledField.Builder(
            name = "ngpPlayers",
            type = SocialActionSelected.type.notNull().list()
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.addMetricsCollector())
                    .value(CompiledVariable("userIds"))
                    .build()
            )
        ).selections(
            selections = playerSelections
        ).build()

    /**
     * ngpPlayers is built once, after all properties above it, and every caller shares the same
     * one-element list.
     */
    @JvmStatic
    val ngpPlayers: List<CompiledSelection> = listOf(ngpPlayersField)
}
