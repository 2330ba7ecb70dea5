/*
 * Defines a GraphQL query that asks for presence details of a list of players, for the Apollo
 * Kotlin runtime. serializeVariables writes userIds into the request, adapter() turns the JSON
 * response into Data, and rootField() gives Apollo the selection tree of the result. Each
 * NgpPlayer holds up to three optional branches, one for each inline fragment in the query text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.reset
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayersPresenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerCharacteristics

data class PlayersPresenceQuery(val userIds: List<String>) : Query<PlayersPresenceQuery.Data> {
    /**
     * Fixed operation id that Apollo can send in place of the full document text when persisted
     * queries are used.
     */
    override fun id(): String = "49dd24d8-9c25-42c1-8fea-756e7873c3ec"

    override fun document(): String = document

    override fun name(): String = "NgpPlayersPresence"

    /**
     * withKeys is not used; the variables adapter gets the whole query object and reads userIds
     * from it.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean
    ) {
        PlayersPresenceQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the generated adapter so that it reads and writes Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = NgpPlayersAdapters.NgpPlayersAdapter.obj()

    /**
     * Root field named "data" typed as the schema's Query type, with its selections taken from
     * reset.set().
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
    ).selections(reset.set()).build()

    data class Data(
        val ngpPlayers: List<NgpPlayer>?
    ) : Query.Data

    /**
     * The three on-fields mirror the document's inline fragments; which of them are filled depends
     * on __typename as read by the adapter.
     */
    data class NgpPlayer(
        val __typename: String,
        val onNGPPlayer: OnNGPPlayer?,
        val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
        val onNGPPlayerLookupError: OnNGPPlayerLookupError?
    )

    data class OnNGPPlayer(
        val id: String,
        val presence: Presence?
    )

    data class Presence(
        val status: FetchPlayerAutoGenHandlesError?,
        val activeAt: Any?,
        val app: App?,
        val isPlayingSameGame: Boolean?
    )

    data class App(
        val type: getControllerCharacteristics?,
        val title: String?
    )

    data class OnNGPPlayerNotFoundError(
        val __typename: String,
        val playerId: String,
        val localizedDescription: LocalizedDescription?
    )

    data class LocalizedDescription(
        val value: String?
    )

    data class OnNGPPlayerLookupError(
        val __typename: String,
        val playerId: String,
        val localizedDescription: LocalizedDescription1?
    )

    /**
     * Same shape as LocalizedDescription, but kept as its own type because it belongs to the
     * lookup-error fragment.
     */
    data class LocalizedDescription1(
        val value: String?
    )

    companion object {
        /**
         * The text ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin
         * string template; [ID!]! requires a non-null list of non-null ids.
         */
        val document: String =
            "query NgpPlayersPresence(${'$'}userIds: [ID!]!) { ngpPlayers(playerIds: ${'$'}userIds) { __typename ... on NGPPlayer { id presence { status activeAt app { type title } isPlayingSameGame } } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }"
    }
}
