/*
 * Writes the variables of a RefreshAccountQuery as JSON, emitting the profileIconSize field
 * through its type adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

internal object ProfileIconSizeWriter {
  @JvmStatic
  public fun write(
    writer: JsonWriter,
    `value`: RefreshAccountQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("profileIconSize")
    // No obj() wrapper is applied here, so no braces are added around what the adapter writes.
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
  }
}
