/*
 * Serializes the SlotStatus input object by writing its optional base field through
 * CapabilitiesSectionTreatmentBaseInputAdapter, as MetricsAdapter and
 * SystemMetricsCollectorAdapter also do. Reading is unsupported, and fromJson throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SlotStatus

public object StepNameAdapter : Adapter<SlotStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotStatus =
            error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: SlotStatus) {
        // Only a Present base produces output; an Absent one leaves the enclosing object without a
        // base key.
        if (value.base is Optional.Present) {
            writer.name("base")
            // obj() wraps the nested value in an object, nullable() writes null for Present(null),
            // and present() unwraps the Optional.
            CapabilitiesSectionTreatmentBaseInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
