package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CredentialsRequestedEnum

/**
 * Converts CredentialsRequestedEnum to and from its raw string.
 */
object PushCredentialsRequested : Adapter<CredentialsRequestedEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CredentialsRequestedEnum {
    // A JSON null fails the non-null assertion here.
    val string = reader.nextString()!!
    return CredentialsRequestedEnum.fromValue(string)
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CredentialsRequestedEnum
  ) {
    writer.value(value.rawValue)
 }

  // Static form of toJson: writes the enum's raw value.
  @JvmStatic
  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CredentialsRequestedEnum
  ) {
    // Gives the same output as toJson, so the two must stay in step.
    writer.value(value.rawValue)
 }
}
