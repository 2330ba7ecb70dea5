/*
 * Writes an ErrorCodesCommon input as GraphQL request JSON; fromJson always throws, so this
 * adapter only serializes. toJson emits just the fields and leaves the enclosing object to the
 * caller, while obj() opens and closes the nested EntityKindsInput object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesCommon

object ErrorCodesCommonAdapter : Adapter<ErrorCodesCommon> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorCodesCommon {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorCodesCommon
  ) {
    // Only a Present base emits "base". Its value is written as a nested EntityKindsInput
    // object, or as JSON null when Present(null).
    if (`value`.base is Optional.Present) {
      writer.name("base")
      // present() takes the whole Optional and unwraps it, so the Present check above must guard
      // this call.
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.base)
    }
  }
}
