/*
 * Serializes a SocialRemoveFriendEnd into two required JSON fields, setting and scope. Both are
 * always written, in that order, into an object the caller has opened, and fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd

object logError : Adapter<SocialRemoveFriendEnd> {

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialRemoveFriendEnd {
    // Reading throws IllegalStateException every time, because the adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialRemoveFriendEnd,
  ) {
    writer.name("setting")
    // setting is not Optional, so no presence check is made and StringAdapter writes it directly.
    StringAdapter.toJson(writer, customScalarAdapters, value.setting)
    writer.name("scope")
    // The scope enum is written as its raw string value
    writer.value(value.scope.rawValue)
  }
}
