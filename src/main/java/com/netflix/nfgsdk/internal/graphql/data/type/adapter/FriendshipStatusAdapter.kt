package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus

/**
 * The enum travels as a bare JSON string: toJson writes rawValue, and fromJson maps the string
 * back through fromRawValue.
 */
public object FriendshipStatusAdapter : Adapter<FriendshipStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FriendshipStatus = FriendshipStatus.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FriendshipStatus,
  ) {
    writer.value(value.rawValue)
  }
}
