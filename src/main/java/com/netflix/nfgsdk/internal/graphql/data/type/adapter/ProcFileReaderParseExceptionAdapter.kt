/*
 * Writes a ProcFileReaderParseException value as a JSON object with two optional nested-object
 * fields, base and capabilitiesByButton, and throws if asked to read one. Both fields follow the
 * same pattern: test for Optional.Present, write the name, then let the wrapped adapter write the
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

public object ProcFileReaderParseExceptionAdapter : Adapter<ProcFileReaderParseException> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProcFileReaderParseException {
    // Throwing here makes the type write-only, so any parsing that reaches this adapter fails at
    // once.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProcFileReaderParseException,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
    // Skipping an Absent field, rather than writing null for it, keeps unset fields out of the
    // written object.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      EngagementTypeAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
