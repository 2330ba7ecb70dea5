/*
 * Writes the variables of NgpFriendshipReportPlayerMutation: the name "input" followed by the
 * report input. obj() wraps that input in its own braces, while PlayerReportInputAdapter writes
 * the fields inside.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PlayerReportInputAdapter

object ReportPlayerInputSerializer {
  fun serialize(
    writer: JsonWriter,
    `value`: NgpFriendshipReportPlayerMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    PlayerReportInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
