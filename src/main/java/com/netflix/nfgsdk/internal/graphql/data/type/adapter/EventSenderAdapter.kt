/*
 * Converts the EventSender enum to and from its raw string form. toJson writes rawValue as a JSON
 * string, and fromJson maps the read string back through fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EventSender

object EventSenderAdapter : Adapter<EventSender> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender {
     // The !! throws a NullPointerException if the reader returns null here.
     val rawValue = reader.nextString()!!
     return EventSender.Companion.fromRawValue(rawValue)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventSender
    ) {
      writer.value(value.rawValue)
    }
}
