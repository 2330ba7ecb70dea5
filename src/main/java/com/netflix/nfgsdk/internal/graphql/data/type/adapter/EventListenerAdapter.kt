/*
 * Turns an EventListener input value into request JSON. There is no read path, so fromJson throws
 * IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.EventListener

object EventListenerAdapter : Adapter<EventListener> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventListener {
      error("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventListener
    ) {
      // base uses CapabilitiesSectionTreatmentBaseInputAdapter, as DeepLinkBaseInputAdapter does,
      // so both types serialize base the same way. The key is skipped when Absent and written as
      // null for Present(null).
      if (value.base is Optional.Present) {
        writer.name("base")
        CapabilitiesSectionTreatmentBaseInputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
      }
    }
}
