/*
 * Input-object adapter for the reCAPTCHA result. toJson checks the three Optional fields in a
 * fixed order and hands each Present one to the matching nullable scalar adapter, and fromJson
 * rejects every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult

/**
 * Writes the AcquisitionRecaptchaResult input (token, error, durationMs); an Absent field is left
 * out.
 */
object RecaptchaResultInputAdapter : Adapter<AcquisitionRecaptchaResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionRecaptchaResult {
      // error() throws IllegalStateException, because input objects are never part of response
      // data.
      error("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcquisitionRecaptchaResult
    ) {
      if (value.token is Optional.Present) {
        writer.name("token")
        // Example: token = Present("t1"), error = Absent and durationMs = Present(null) write
        // "token":"t1","durationMs":null.
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token as Optional.Present<String?>)
      }
      if (value.error is Optional.Present) {
        writer.name("error")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.error as Optional.Present<String?>)
      }
      if (value.durationMs is Optional.Present) {
        writer.name("durationMs")
        // durationMs goes through NullableIntAdapter, so it is written as a JSON number, or as
        // null for Present(null).
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.durationMs as Optional.Present<Int?>)
      }
    }
}
