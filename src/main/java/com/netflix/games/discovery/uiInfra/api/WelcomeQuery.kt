package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AnimatedGameBillboardOperation
import com.netflix.nfgsdk.internal.graphql.impl.QueryConfig

/**
 * The image of the welcome screen for kids profiles: the current game's billboard artwork, read
 * through the currentGameBillboard operation. Without a GraphQL client (no user agent attached)
 * the response is empty.
 */
internal class WelcomeQuery(private val client: GraphQlClient?) {

    suspend fun execute(): Response {
        val data = client
            ?.execute(AnimatedGameBillboardOperation(QueryConfig.gameBillboardLarge()))
            ?.data
        val game = data?.ngpCurrentPlatformGame?.game
        val kidsImage = game?.let {
            KidsImage(
                it.heroImageAsset?.let { asset -> Image(asset.url, asset.key) },
                it.gameId,
                it.unifiedEntityId
            )
        }
        return Response(
            data?.let { Data(kidsImage) },
            data?.gatewayRequestDetails?.let { Partner(it.requestId) }
        )
    }

    class Response(private val data: Data?, private val partner: Partner?) {
        fun data(): Data? = data
        fun partner(): Partner? = partner
    }

    class Data(private val kidsImage: KidsImage?) {
        fun kidsImage(): KidsImage? = kidsImage
    }

    /**
     * trackingId is the game id and requestId the game's unified entity id.
     */
    class KidsImage(private val image: Image?, private val trackingId: Int, private val requestId: String?) {
        fun image(): Image? = image
        fun trackingId(): Int = trackingId
        fun requestId(): String? = requestId
    }

    class Image(private val url: String?, private val imageKey: String?) {
        fun url(): String? = url
        fun imageKey(): String? = imageKey
    }

    /**
     * json is the gateway's request id of the response.
     */
    class Partner(private val json: String?) {
        fun json(): String? = json
    }
}
