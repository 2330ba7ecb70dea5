/*
 * Serializes a BoxshotInput into GraphQL request JSON. Reading is not supported, so fromJson
 * always throws. toJson writes only name/value pairs into an object its caller has already opened.
 * Its single optional field, base, is delegated to EntityKindsInputAdapter.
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
import com.netflix.nfgsdk.internal.graphql.data.type.BoxshotInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

object BaseFieldInputAdapter : Adapter<BoxshotInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoxshotInput {
      error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoxshotInput) {
      // An Absent base omits the key entirely, while Present(null) still writes "base": null
      // because of nullable().
      if (value.base is Optional.Present) {
        writer.name("base")
        EntityKindsInputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
      }
    }
}
