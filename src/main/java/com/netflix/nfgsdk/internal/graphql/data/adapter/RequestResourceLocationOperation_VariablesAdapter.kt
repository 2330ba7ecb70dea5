/*
 * Writes the operation's single variable as the name "input" followed by request.input, serialized
 * through RequestResourceLocationType wrapped in obj(). The caller must already have opened the
 * enclosing variables object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestResourceLocationType

public object RequestResourceLocationOperation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    request: RequestResourceLocationOperation,
    adapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    RequestResourceLocationType.obj().toJson(writer, adapters, request.input)
  }
}
