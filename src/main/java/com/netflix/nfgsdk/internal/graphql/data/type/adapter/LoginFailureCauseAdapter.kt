/*
 * Carries LoginFailureCause enum values as bare JSON strings, writing rawValue and reading through
 * fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause

object LoginFailureCauseAdapter : Adapter<LoginFailureCause> {
  /**
   * A JSON null makes the !! throw before fromRawValue is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailureCause =
      LoginFailureCause.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginFailureCause) {
    // There is no object wrapper, so the value goes out as a single JSON string.
    writer.value(value.rawValue)
  }
}
