/*
 * Writes the variables of a LeaderboardInfoQuery as JSON, emitting the leaderboardName field as a
 * plain string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery

public object LeaderboardNameWriter {
  @JvmStatic
  public fun write(
    writer: JsonWriter,
    `value`: LeaderboardInfoQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // name() is valid only inside an open JSON object, so the caller must have begun the variables
    // object before calling write.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
