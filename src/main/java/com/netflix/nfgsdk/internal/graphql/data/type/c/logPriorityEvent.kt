/*
 * Writes NGPSignupRegistrationInputFields as up to three optional JSON fields: email, password and
 * consents, always in that order. Each field is checked on its own, so any subset may be sent.
 * Strings go through NullableStringAdapter and consent elements through ConsentInputAdapter. The
 * caller opens the enclosing object, and fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ConsentInputAdapter

object logPriorityEvent : Adapter<NGPSignupRegistrationInputFields> {

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPSignupRegistrationInputFields {
    // Reading is unsupported and throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSignupRegistrationInputFields,
  ) {
    // Absent leaves email out, while Present(null) writes "email": null, since
    // NullableStringAdapter accepts null.
    if (value.email is Optional.Present) {
      writer.name("email")
      // present() unwraps the Optional before NullableStringAdapter writes the string.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.email)
    }
    // password follows the same rule: no key when Absent, null when Present(null).
    if (value.password is Optional.Present) {
      writer.name("password")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.password)
    }
    if (value.consents is Optional.Present) {
      writer.name("consents")
      // Writes an array of consent objects, or null when the present value is null.
      ConsentInputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.consents)
    }
  }
}
