/*
 * Writes the DiscreteEvent input object's optional base field into an already open JSON object.
 * fromJson throws, because this type is only sent and never parsed. The base value is delegated to
 * CommonBaseInputAdapter.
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
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent

public object OnDiscreteEventAdapter : Adapter<DiscreteEvent> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): DiscreteEvent = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: DiscreteEvent) {
        // An Absent base is skipped, so the key appears only when the caller set it, even if it
        // was set to null.
        if (value.base is Optional.Present) {
            writer.name("base")
            // obj() wraps the nested object in braces, nullable() allows Present(null), and
            // present() unwraps the Optional.
            CommonBaseInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
