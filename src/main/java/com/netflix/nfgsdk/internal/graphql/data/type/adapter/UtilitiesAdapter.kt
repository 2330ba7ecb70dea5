/*
 * Serializes the Utilities input object, writing its optional base field through
 * EntityKindsInputAdapter, as DebugAdapter also does. toJson writes only the field with no
 * surrounding braces, and fromJson throws because the type is never read.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Utilities
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

public object UtilitiesAdapter : Adapter<Utilities> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): Utilities = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: Utilities) {
        // The key is written only for a Present base; an Absent base leaves it out.
        if (value.base is Optional.Present) {
            writer.name("base")
            // Uses the same obj/nullable/present chain as the other input adapters here, so null
            // and nesting are handled identically.
            EntityKindsInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
