/*
 * Writes the three optional string fields of StatEventCompleted (iTunesIdentifier, locale and
 * storeCountry) in that order, each only when Present and each through NullableStringAdapter
 * wrapped by present(). fromJson throws because the type is only sent, never received.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted

/**
 * Writes StatEventCompleted (NGPSignupOptions), the options of the registration configuration
 * request. Input types are never read.
 */
public object RegistrationOptionsInputAdapter : Adapter<StatEventCompleted> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatEventCompleted = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatEventCompleted,
  ) {
    // An Absent field is skipped altogether, while Present(null) writes the key with a JSON null.
    if (value.iTunesIdentifier is Optional.Present) {
      writer.name("iTunesIdentifier")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.iTunesIdentifier)
    }
    if (value.locale is Optional.Present) {
      writer.name("locale")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.locale)
    }
    // Example: locale = Present("en") with the other fields Absent gives only "locale":"en".
    if (value.storeCountry is Optional.Present) {
      writer.name("storeCountry")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeCountry)
    }
  }
}
