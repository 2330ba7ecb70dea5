/*
 * Maps PreferredLanguageSetEnd to and from its bare JSON string. The string that is read goes
 * through fromRawValue, and toJson writes rawValue, so both sides share one set of strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetEnd

object PreferredLanguageSetEndAdapter : Adapter<PreferredLanguageSetEnd> {
  /**
   * A JSON null throws at the !! before fromRawValue runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageSetEnd =
      PreferredLanguageSetEnd.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageSetEnd) {
    writer.value(value.rawValue)
  }
}
