/*
 * Writes LoginCredentials as JSON fields: userLoginId and password always, then countryCode only
 * when it is set. Required strings go through StringAdapter, and the optional one goes through
 * NullableStringAdapter wrapped by present(). The caller opens the object, and reading throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials

object onReceive : Adapter<LoginCredentials> {

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginCredentials {
    // Reading always throws IllegalStateException, because the adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginCredentials,
  ) {
    writer.name("userLoginId")
    // userLoginId and password are not Optional, so they are written unconditionally, in this
    // order.
    StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // Absent leaves countryCode out, while Present(null) writes "countryCode": null.
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.countryCode)
    }
  }
}
