/*
 * Maps the SocialRemoveFriendStart enum to and from its raw string. fromJson reads a string and
 * converts it with fromRawValue, and toJson and writeValue both emit rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart

object SocialRemoveFriendStart_ResponseAdapter : Adapter<SocialRemoveFriendStart> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialRemoveFriendStart {
     // The !! makes a JSON null fail with a NullPointerException instead of reaching fromRawValue.
     val rawValue = reader.nextString()!!
     return SocialRemoveFriendStart.Companion.fromRawValue(rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialRemoveFriendStart
    ) {
      // The output is a bare JSON string, so the caller must have written the field name first.
      writer.value(value.rawValue)
    }

    // Writes the raw value directly, without going through the Adapter interface.
    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialRemoveFriendStart
    ) {
      writer.value(value.rawValue)
    }
}
