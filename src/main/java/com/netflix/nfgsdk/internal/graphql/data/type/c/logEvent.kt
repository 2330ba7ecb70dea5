/*
 * Writes NGPSignupAccountConfirmInputFields as JSON fields, the only one being an optional list of
 * consents. ConsentInputAdapter serializes each consent element, the caller supplies the
 * surrounding object braces, and reading is unsupported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ConsentInputAdapter

object logEvent : Adapter<NGPSignupAccountConfirmInputFields> {

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPSignupAccountConfirmInputFields {
    // Every read throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSignupAccountConfirmInputFields,
  ) {
    // Absent leaves the key out, while Present(null) writes "consents": null.
    if (value.consents is Optional.Present) {
      writer.name("consents")
      // The wrappers act from the inside out: obj() puts each element in braces, list() writes an
      // array of them, nullable() allows the whole list to be null, and present() unwraps the
      // Optional. For example, two consents give "consents": [{...}, {...}], and an empty list
      // gives [].
      ConsentInputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.consents)
    }
  }
}
