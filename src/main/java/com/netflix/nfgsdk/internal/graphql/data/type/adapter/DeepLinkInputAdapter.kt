/*
 * Carries DeepLinkInput values as bare JSON strings, writing rawValue and reading them back
 * through fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput

object DeepLinkInputAdapter : Adapter<DeepLinkInput> {
  /**
   * A JSON null makes the !! throw before fromRawValue is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeepLinkInput =
      DeepLinkInput.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeepLinkInput) {
    writer.value(value.rawValue)
  }
}
