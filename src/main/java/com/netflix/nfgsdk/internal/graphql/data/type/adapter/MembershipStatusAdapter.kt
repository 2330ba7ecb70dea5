package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * Maps MembershipStatus to and from its raw string value.
 */
object MembershipStatusAdapter : Adapter<MembershipStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MembershipStatus {
    // A JSON null here fails at the non-null assertion before fromRawValue runs.
    val string = reader.nextString()!!
    return MembershipStatus.fromRawValue(string)
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MembershipStatus
  ) {
    writer.value(value.rawValue)
 }
}
