/*
 * Writes the mslMasterTokenCbor variable of a RequestResourceLocationType as one named string
 * field. It opens no object itself, so the caller must already have begun the enclosing JSON
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType

object AppStartType {
  @JvmStatic
  fun toJson(writer: JsonWriter, value: RequestResourceLocationType, customScalarAdapters: CustomScalarAdapters) {
    writer.name("mslMasterTokenCbor")
    StringAdapter.toJson(writer, customScalarAdapters, value.mslMasterTokenCbor)
  }
}
