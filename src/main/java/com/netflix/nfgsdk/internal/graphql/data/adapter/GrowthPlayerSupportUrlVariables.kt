package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GameInfoInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GrowthActionInput_InputAdapter

/**
 * Writes the two variables into an object the caller has opened. contextInput is optional and is
 * sent as an explicit JSON null when absent.
 */
object GrowthPlayerSupportUrlVariables {
  @JvmStatic
  fun serialize(writer: JsonWriter, value: GrowthPlayerSupportUrlMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("contextInput")
    GrowthActionInput_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextInput)
    writer.name("input")
    GameInfoInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
