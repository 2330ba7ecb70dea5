/*
 * Writes the imageParamsForAnimatedGameBillboard variable of an AnimatedGameBillboardOperation as
 * one named field, which ImageParamsInputAdapter fills inside a nested object that obj() opens and
 * closes. The caller must already have begun the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AnimatedGameBillboardOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter

object CompositeMetricsCollectorBuilder {
  @JvmStatic
  fun toJson(
    writer: JsonWriter,
    value: AnimatedGameBillboardOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("imageParamsForAnimatedGameBillboard")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters,
        value.imageParamsForAnimatedGameBillboard)
  }
}
