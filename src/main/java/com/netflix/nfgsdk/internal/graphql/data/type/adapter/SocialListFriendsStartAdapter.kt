/*
 * Converts SocialListFriendsStart values to and from their raw JSON string form. Reading takes the
 * next string and maps it through fromRawValue, and writing emits rawValue. readValue and
 * writeValue repeat those two steps for callers that use them directly rather than through the
 * Adapter interface.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.SocialListFriendsStart

public object SocialListFriendsStartAdapter : Adapter<SocialListFriendsStart> {
  /**
   * The !! throws if the reader gives null; any non-null string is passed to fromRawValue without
   * checking it here.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialListFriendsStart = SocialListFriendsStart.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialListFriendsStart,
  ) {
    // This writes a bare string value with no key, so the caller must already have written the
    // field name.
    writer.value(value.rawValue)
  }

  public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialListFriendsStart = SocialListFriendsStart.fromRawValue(reader.nextString()!!)

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialListFriendsStart,
  ) {
    // The output is identical to toJson, so either entry point produces the same JSON.
    writer.value(value.rawValue)
  }
}
