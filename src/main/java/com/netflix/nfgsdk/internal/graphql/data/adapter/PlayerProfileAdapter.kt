/*
 * Writes the three SwitchProfileMutation variables as name/value pairs, in order, inside an object
 * the caller has opened. profileGuid goes through StringAdapter. profileAccessPin and
 * gameplaySessionId use NullableStringAdapter, so a null value is written as JSON null and its key
 * is still written.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SwitchProfileMutation

object PlayerProfileAdapter {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SwitchProfileMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("profileGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)
    writer.name("profileAccessPin")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)
    writer.name("gameplaySessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
  }

}
