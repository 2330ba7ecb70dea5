/*
 * Writes the variables of PlayersPresenceQuery as one entry, userIds, a JSON array of non-null
 * strings, into the variables object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.PlayersPresenceQuery

object PlayersPresenceQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: PlayersPresenceQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("userIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}
