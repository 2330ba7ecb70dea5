/*
 * Writes the handle variable of a HandleInputOperation as a named field. HandleInputAdapter emits
 * its value inside a JSON object that obj() opens and closes, and the surrounding object must
 * already be open.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.HandleInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HandleInputAdapter

object AuthFailureError {
  @JvmStatic
  fun toJson(writer: JsonWriter, value: HandleInputOperation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("handle")
    HandleInputAdapter.obj().toJson(writer, customScalarAdapters, value.handle)
  }
}
