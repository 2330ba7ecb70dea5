/*
 * Serializes the PresenceStatus input object, whose only field here is an optional base written
 * through ParentalGateLocationAdapter. toJson produces just the field and relies on the caller to
 * have opened the surrounding JSON object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus

public object PresenceStatusAdapter : Adapter<PresenceStatus> {
    /**
     * This always throws IllegalStateException, so this adapter cannot be used to read response
     * data.
     */
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): PresenceStatus = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: PresenceStatus) {
        // A Present base, including Present(null), writes the key, while an Absent base writes
        // nothing.
        if (value.base is Optional.Present) {
            writer.name("base")
            ParentalGateLocationAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
