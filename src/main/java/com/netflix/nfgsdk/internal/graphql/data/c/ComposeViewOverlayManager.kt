/*
 * Writes the userIds variable of a UserIdsOperation as a named JSON array of strings through
 * StringAdapter.list(). The caller must already have opened the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.UserIdsOperation

object ComposeViewOverlayManager {
  @JvmStatic
  fun toJson(
    writer: JsonWriter,
    value: UserIdsOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("userIds")
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.userIds)
  }
}
