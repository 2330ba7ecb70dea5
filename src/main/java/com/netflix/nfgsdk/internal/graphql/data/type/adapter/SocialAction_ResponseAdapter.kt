package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.SocialAction

public object SocialAction_ResponseAdapter : Adapter<SocialAction> {
  /**
   * Reads a JSON string and maps it through fromRawValue. The !! throws NullPointerException if
   * nextString returns null.
   */
  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters):
      SocialAction = SocialAction.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: SocialAction,
  ) {
    writer.value(value.rawValue)
  }
}
