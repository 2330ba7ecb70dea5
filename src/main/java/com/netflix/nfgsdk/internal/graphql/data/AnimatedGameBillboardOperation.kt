/*
 * Describes the currentGameBillboard GraphQL query, which takes one ArtworkParams variable and
 * reads the current platform game with its hero artwork plus request details. The client writes
 * the variable through serializeVariables, sends the document, and then parses the reply through
 * adapter() into nested Data, NgpCurrentPlatformGame, Game and HeroImageAsset values. rootField
 * describes the same shape using CurrentPlatformGameSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AnimatedGameBillboardOperation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlatformGameSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams

data class AnimatedGameBillboardOperation(
    val imageParamsForAnimatedGameBillboard: ArtworkParams,
) : Query<AnimatedGameBillboardOperation.Data> {
    override fun id(): String = "39aa6b91-ff3b-453e-b780-1a8e1343d690"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Matches the operation name written inside OPERATION_DOCUMENT, so the two must be changed
     * together.
     */
    override fun name(): String = "currentGameBillboard"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this whole operation, not just its variable, to
        // CompositeMetricsCollectorBuilder.toJson, which writes the variables; withDefaultValues
        // is not passed on.
        CompositeMetricsCollectorBuilder.toJson(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = AnimatedGameBillboardOperation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
        .selections(CurrentPlatformGameSelections.selections())
        .build()

    data class NgpCurrentPlatformGame(
        val game: Game?,
    )

    /**
     * Both root fields are nullable, so a reply may carry request details with no game, or the
     * reverse.
     */
    data class Data(
        val ngpCurrentPlatformGame: NgpCurrentPlatformGame?,
        val gatewayRequestDetails: GatewayRequestDetails?,
    ) : Query.Data

    data class Game(
        val gameId: Int,
        val unifiedEntityId: String,
        val heroImageAsset: HeroImageAsset?,
    )

    /**
     * Filled from the artwork field, which the document aliases to heroImageAsset and requests
     * with the query's ArtworkParams variable; url and key may each be null.
     */
    data class HeroImageAsset(
        val url: String?,
        val key: String?,
    )

    data class GatewayRequestDetails(
        val __typename: String,
        val requestId: String?,
    )

    companion object {
        /**
         * The getter returns the query text; the dollar signs are escaped so Kotlin keeps
         * $imageParamsForAnimatedGameBillboard as literal text instead of treating it as string
         * interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "query currentGameBillboard(\$imageParamsForAnimatedGameBillboard: ArtworkParams!) { ngpCurrentPlatformGame { game { gameId unifiedEntityId heroImageAsset: artwork(params: \$imageParamsForAnimatedGameBillboard) { url key } } } gatewayRequestDetails { __typename requestId } }"
    }
}
