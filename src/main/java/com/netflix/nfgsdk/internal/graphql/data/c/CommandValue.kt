/*
 * Writes the handle variable of a SetHandleMutation as one named string field into a JSON object
 * that the caller has already begun.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SetHandleMutation

object CommandValue {
  @JvmStatic
  fun toJson(
    writer: JsonWriter,
    value: SetHandleMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
