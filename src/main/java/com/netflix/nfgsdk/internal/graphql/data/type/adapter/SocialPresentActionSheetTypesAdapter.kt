/*
 * Serializes SocialPresentActionSheetTypes input into request JSON with the same shape as
 * BoxshotInput and CLUtils in this package: one optional base field handled by
 * EntityKindsInputAdapter. fromJson throws because the type is only sent, never received.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetTypes
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

object SocialPresentActionSheetTypesAdapter : Adapter<SocialPresentActionSheetTypes> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialPresentActionSheetTypes {
      error("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialPresentActionSheetTypes
    ) {
      // Omitting an Absent base instead of writing null keeps "not provided" distinct from an
      // explicit Present(null), which does write "base": null.
      if (value.base is Optional.Present) {
        writer.name("base")
        EntityKindsInputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
      }
    }
}
