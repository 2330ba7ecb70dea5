/*
 * Serializes the debug input object as the body of a JSON object, and refuses to parse it. toJson
 * emits only the fields and never opens or closes the enclosing object, so the caller must do
 * that. The single optional base field is written only when it is Optional.Present, and its value
 * is handed to EntityKindsInputAdapter.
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
import com.netflix.nfgsdk.internal.graphql.data.type.debug
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

public object DebugAdapter : Adapter<debug> {
    /**
     * debug is an input object, so there is no response shape to parse and this always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): debug =
            error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: debug) {
        // An Absent base leaves no key at all, while Present(null) still writes the key followed
        // by a JSON null.
        if (value.base is Optional.Present) {
            writer.name("base")
            // obj() wraps the nested adapter in beginObject/endObject, nullable() handles a null
            // payload, and present() unwraps the Optional.Present.
            EntityKindsInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
