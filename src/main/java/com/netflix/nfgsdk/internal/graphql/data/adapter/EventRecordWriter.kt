/*
 * Writes the three variables of the signup mutation, flowKey, fields and locale, in that order
 * into an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.type.c.logPriorityEvent

object EventRecordWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: NgpSignupGuest2RegisteredGuestMutation,
    adapters: CustomScalarAdapters,
  ) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, adapters, value.flowKey)
    writer.name("fields")
    // "fields" is written as a nested object through logPriorityEvent, with obj() adding the
    // braces.
    logPriorityEvent.obj().toJson(writer,
        adapters, value.fields)
    writer.name("locale")
    // locale may be null, and NullableStringAdapter then writes a JSON null instead of leaving the
    // key out.
    NullableStringAdapter.toJson(writer, adapters, value.locale)
  }
}
