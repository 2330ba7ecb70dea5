package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ShowShareModalStartAdapter

/**
 * Writes the params variable into an object the caller has opened; null params are sent as an
 * explicit JSON null.
 */
object NgpSdkConfigQueryVariablesAdapter {
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, value: NgpSdkConfigQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("params")
    ShowShareModalStartAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)
  }
}
