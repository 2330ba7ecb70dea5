/*
 * Writes the PinotGameDetailPageQuery variables as JSON name and value pairs, in a fixed order:
 * the integer gameId first, then four image parameter objects, each serialized through
 * ImageParamsInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter

object PinotGameDetailPageWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    `value`: PinotGameDetailPageQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("imageParamsForGamesIcon")
    // obj() makes ImageParamsInputAdapter write the braces of each object; there is no nullable()
    // wrapper here, so unlike the response adapters this writer never produces a JSON null for an
    // image parameter.
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters,
        value.imageParamsForGamesIcon)
    writer.name("imageParamsForGamesBillboardBackground")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters,
        value.imageParamsForGamesBillboardBackground)
    writer.name("imageParamsForLandscapeGamesBillboardBackground")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters,
        value.imageParamsForLandscapeGamesBillboardBackground)
    writer.name("imageParamsForGamesTrailerStillImage")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters,
        value.imageParamsForGamesTrailerStillImage)
  }
}
