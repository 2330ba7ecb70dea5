package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIdentityAdapter

internal object StatsWriter {
  fun write(
    writer: JsonWriter,
    value: SubmitStatsBatchMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("statsArray")
    // The list is written as a JSON array of NGPStat_SubmitStatValueAsIntInput objects. An empty list gives an empty
    // array, and the key is still written.
    ProfileIdentityAdapter.obj().list().toJson(writer, customScalarAdapters, value.statsArray)
  }
}
