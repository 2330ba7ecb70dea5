/*
 * Serializes an AlertActionType GraphQL input object to JSON. It writes only its base field, and
 * only when that field is set; reading the type back is rejected.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AlertActionType

object AlertActionTypeAdapter : Adapter<AlertActionType> {
    /**
     * Input objects only go from client to server, so any attempt to parse one from a response
     * fails at once with IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertActionType {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertActionType) {
      // Optional.Absent means base was left unset, so neither key nor value is written;
      // Optional.Present(null) still writes base: null.
      if (value.base is Optional.Present) {
        writer.name("base")
        // present() unwraps the Present wrapper, nullable() turns a null inner value into JSON
        // null, and obj() puts braces around the fields that
        // CapabilitiesSectionTreatmentBaseInputAdapter writes.
        CapabilitiesSectionTreatmentBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base as Optional.Present)
      }
    }
  }
