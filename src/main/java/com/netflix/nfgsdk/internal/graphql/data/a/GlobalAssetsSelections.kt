/*
 * Describes the globalAssets query: one `videos` field, returned under the key globalAssets. It is
 * filtered by a fixed one-element list of video IDs, and for each video it selects the URL of a
 * single artwork variant. Every argument is a literal, so this query needs no variables. Changing
 * which videos or which artwork it fetches means editing the values here.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.Video
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set of the globalAssets query (videos aliased as globalAssets).
 */
object GlobalAssetsSelections {
    /**
     * Only the URL is read from each image, and it is nullable.
     */
    private val urlFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "url",
                    type = GraphQLString.type
            ).build()
    )

    /**
     * The argument's name comes from Video.params, and its value is a nested literal map. It asks
     * for cropped artwork in WEBP format, with a height of 96 matched by the CLOSEST strategy,
     * default scaling, a light tone and forced genre branding. Changing a key or enum string here
     * changes the request sent to the server directly.
     */
    private val artworkFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "artwork",
                    type = Image.type
            ).arguments(
                    listOf(
                            CompiledArgument.Builder(
                                    Video.params
                            ).value(
                                    mapOf(
                                            "artworkType" to "NETFLIX_ORIGINAL_CROPPED",
                                            "format" to "WEBP",
                                            "dimension" to mapOf(
                                                    "height" to 96,
                                                    "matchStrategy" to "CLOSEST",
                                                    "scaleStrategy" to "DEFAULT"
                                            ),
                                            "features" to mapOf(
                                                    "tone" to "LIGHT",
                                                    "forceGenreBranding" to "NETFLIX_GAMES"
                                            )
                                    )
                            ).build()
                    )
            ).selections(
                    selections = urlFields
            ).build()
    )

    /**
     * Because of the alias, the response key is globalAssets while the server resolves `videos`.
     * Both the list and the field are nullable, since there is no notNull. The filter argument's
     * name comes from Query.equals(), and its value is a one-element list literal.
     */
    private val globalAssetsFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "videos",
                    type = Video.type.list()
            ).alias(
                    alias = "globalAssets"
            ).arguments(
                    listOf(
                            CompiledArgument.Builder(
                                    Query.equals()
                            ).value(
                                    listOf(
                                            80148069
                                    )
                            ).build()
                    )
            ).selections(
                    selections = artworkFields
            ).build()
    )

    @JvmStatic
    val selections: List<CompiledSelection> = globalAssetsFields
}
