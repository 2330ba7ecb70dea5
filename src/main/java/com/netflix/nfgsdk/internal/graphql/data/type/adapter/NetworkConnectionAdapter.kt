/*
 * Converts NetworkConnection to and from its bare JSON string. fromJson looks the string up with
 * fromRawValue and toJson writes rawValue, so both directions share one set of raw strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection

object NetworkConnectionAdapter : Adapter<NetworkConnection> {
  /**
   * A JSON null fails at the !! assertion.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkConnection =
      NetworkConnection.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkConnection) {
    writer.value(value.rawValue)
  }
}
