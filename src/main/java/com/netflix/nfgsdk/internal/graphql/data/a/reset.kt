/*
 * Describes, as Apollo compiled selections built once when the object loads, what is requested
 * from the ngpPlayers field, a list that takes the userIds variable as its argument. Each list
 * entry is told apart by __typename. NGPPlayer entries give id and a presence block (status,
 * activeAt, app with type and title, isPlayingSameGame). NGPPlayerNotFoundError and
 * NGPPlayerLookupError entries give playerId and the value of a localized description. init builds
 * the lists from the innermost one outward, and set() returns the root.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerConnected
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerCharacteristics
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerName

object reset {
    private val appSelections: List<CompiledSelection>

    private val presenceSelections: List<CompiledSelection>

    private val playerSelections: List<CompiledSelection>

    private val notFoundDescriptionSelections: List<CompiledSelection>

    private val notFoundSelections: List<CompiledSelection>

    private val lookupDescriptionSelections: List<CompiledSelection>

    private val lookupSelections: List<CompiledSelection>

    private val playersSelections: List<CompiledSelection>

    private val rootSelections: List<CompiledSelection>

    /**
     * Returns the same list built in init on every call, with no per-call work.
     */
    @JvmStatic
    fun set(): List<CompiledSelection> {
        return rootSelections
    }

    init {
        // Built first because presenceSelections nests it under the app field.
        appSelections =
            listOf(
                CompiledField
                    .Builder(
                        "type",
                        getControllerCharacteristics.type,
                    ).build(),
                CompiledField
                    .Builder(
                        "title",
                        GraphQLString.type,
                    ).build(),
            )
        // None of these fields is wrapped in notNull, so each one may come back null in a
        // response.
        presenceSelections =
            listOf(
                CompiledField
                    .Builder(
                        "status",
                        FetchPlayerAutoGenHandlesError.type,
                    ).build(),
                CompiledField
                    .Builder(
                        "activeAt",
                        DateTime.type,
                    ).build(),
                CompiledField
                    .Builder(
                        "app",
                        ExternalControllerConnected.type,
                    ).selections(appSelections)
                    .build(),
                CompiledField
                    .Builder(
                        "isPlayingSameGame",
                        GraphQLBoolean.type,
                    ).build(),
            )
        // id is the only required field of a player; presence may be null and, when it is present,
        // is read with presenceSelections.
        playerSelections =
            listOf(
                CompiledField
                    .Builder(
                        "id",
                        GraphQLID.type.notNull(),
                    ).build(),
                CompiledField
                    .Builder(
                        "presence",
                        getControllerName.type,
                    ).selections(presenceSelections)
                    .build(),
            )
        // A separate list for the not-found branch, though it selects the same single value field
        // as lookupDescriptionSelections.
        notFoundDescriptionSelections =
            listOf(
                CompiledField
                    .Builder(
                        "value",
                        GraphQLString.type,
                    ).build(),
            )
        // __typename and playerId are required here, while localizedDescription may be null.
        notFoundSelections =
            listOf(
                CompiledField
                    .Builder(
                        "__typename",
                        GraphQLString.type.notNull(),
                    ).build(),
                CompiledField
                    .Builder(
                        "playerId",
                        GraphQLID.type.notNull(),
                    ).build(),
                CompiledField
                    .Builder(
                        "localizedDescription",
                        LocalizedString.type,
                    ).selections(notFoundDescriptionSelections)
                    .build(),
            )
        lookupDescriptionSelections =
            listOf(
                CompiledField
                    .Builder(
                        "value",
                        GraphQLString.type,
                    ).build(),
            )
        // Selects the same fields as notFoundSelections, kept as its own list for the
        // NGPPlayerLookupError fragment.
        lookupSelections =
            listOf(
                CompiledField
                    .Builder(
                        "__typename",
                        GraphQLString.type.notNull(),
                    ).build(),
                CompiledField
                    .Builder(
                        "playerId",
                        GraphQLID.type.notNull(),
                    ).build(),
                CompiledField
                    .Builder(
                        "localizedDescription",
                        LocalizedString.type,
                    ).selections(lookupDescriptionSelections)
                    .build(),
            )
        // Each fragment's fields are applied only when __typename names that fragment's type, so
        // one entry gets either the player fields or one of the two error shapes, never a mix.
        playersSelections =
            listOf(
                CompiledField
                    .Builder(
                        "__typename",
                        GraphQLString.type.notNull(),
                    ).build(),
                CompiledFragment
                    .Builder(
                        "NGPPlayer",
                        listOf("NGPPlayer"),
                    ).selections(playerSelections)
                    .build(),
                CompiledFragment
                    .Builder(
                        "NGPPlayerNotFoundError",
                        listOf("NGPPlayerNotFoundError"),
                    ).selections(notFoundSelections)
                    .build(),
                CompiledFragment
                    .Builder(
                        "NGPPlayerLookupError",
                        listOf("NGPPlayerLookupError"),
                    ).selections(lookupSelections)
                    .build(),
            )
        // Calling notNull() then list() gives a nullable list of non-null items. The argument's
        // definition comes from Query.addMetricsCollector(), and its value is taken from the
        // userIds variable supplied with the request.
        rootSelections =
            listOf(
                CompiledField
                    .Builder(
                        "ngpPlayers",
                        SocialActionSelected.type.notNull().list(),
                    ).arguments(
                        listOf(
                            CompiledArgument
                                .Builder(
                                    Query.addMetricsCollector(),
                                ).value(CompiledVariable("userIds"))
                                .build(),
                        ),
                    ).selections(playersSelections)
                    .build(),
            )
    }
}
