/*
 * Writes a CLUtils input object as JSON for a GraphQL request. fromJson throws
 * IllegalStateException via error(), since this type is only sent, never read.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CLUtils
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

object CLUtilsAdapter : Adapter<CLUtils> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CLUtils {
      error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CLUtils) {
      // Only a Present base produces output. obj(false) wraps the nested value in its own braces,
      // nullable() emits a JSON null for Present(null), and present() unwraps the Optional before
      // writing.
      if (value.base is Optional.Present) {
        writer.name("base")
        EntityKindsInputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
      }
    }
}
