/*
 * Defines a GraphQL query with no variables that fetches the current player's blocks, giving each
 * block's creation time and the block's player through the playerFields fragment. document() sends
 * the query text, and name() and id() identify the operation. CpuMetrics_ResponseAdapter parses
 * the reply into the nested Data classes. rootField() ties the result to CurrentPlayerSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CpuMetrics_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerSelections

class CpuMetrics : Query<CpuMetrics.Data> {

    companion object {
        fun query(): String {
            return "query NgpPlayerPrivacyBlocks { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id blocks { createdAt player { __typename ...playerFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
        }
    }
    /**
     * Equality depends only on the runtime class. With no variables, any two instances describe
     * the same request, so they compare equal, and hashCode below hashes the class to stay
     * consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null || other::class != this::class) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun id(): String {
        return "e8a43778-732f-44f7-b5ef-5a4a03559858"
    }

    override fun document(): String {
        return query()
    }

    override fun name(): String {
        return "NgpPlayerPrivacyBlocks"
    }

    override fun adapter(): Adapter<Data> {
        return CpuMetrics_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
        ).selections(
            selections = CurrentPlayerSelections.currentPlayerFields
        ).build()
    }

    /**
     * Left empty because the query declares no variables, so nothing is written to the writer.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    /**
     * ngpCurrentPlayer is nullable, so callers must handle a reply that carries no current player.
     */
    data class Data(
        val ngpCurrentPlayer: NgpCurrentPlayer?,
    ) : Query.Data

    data class NgpCurrentPlayer(
        val __typename: kotlin.String,
        val onNGPCurrentPlayer: OnNGPCurrentPlayer,
    )

    data class OnNGPCurrentPlayer(
        val id: kotlin.String,
        val blocks: List<Block>,
    )

    /**
     * createdAt is typed Any, so callers must check or cast its runtime type before treating it as
     * a timestamp.
     */
    data class Block(
        val createdAt: Any,
        val player: Player,
    )

    /**
     * The block's player keeps its concrete __typename alongside the playerFields fragment data:
     * id, handle and profile icon.
     */
    data class Player(
        val __typename: kotlin.String,
        val playerFields: PlayerFields,
    )
}
