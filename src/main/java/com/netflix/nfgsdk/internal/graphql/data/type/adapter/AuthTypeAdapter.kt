/*
 * Writes an AuthType input object as JSON fields for a GraphQL request, emitting base and
 * capabilitiesByButton each only when set, and refuses to read the type back. Each nested value is
 * written by its own adapter, and toJson writes no braces of its own, so the enclosing object
 * comes from the caller.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AuthType
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

object AuthTypeAdapter : Adapter<AuthType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthType {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthType) {
      // The two checks are independent. With base absent and capabilitiesByButton present, only
      // capabilitiesByButton is written; when both are set, base always comes first.
      if (value.base is Optional.Present) {
        writer.name("base")
        EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base as Optional.Present)
      }
      if (value.capabilitiesByButton is Optional.Present) {
        writer.name("capabilitiesByButton")
        // capabilitiesByButton is wrapped the same way as base: obj() supplies the nested braces,
        // nullable() allows a JSON null, and present() strips the Optional wrapper.
        EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton as Optional.Present)
      }
    }
  }
