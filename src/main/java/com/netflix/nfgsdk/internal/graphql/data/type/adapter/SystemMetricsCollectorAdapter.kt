/*
 * Writes the SystemMetricsCollector input object as its fields only, passing the single optional
 * base value to CapabilitiesSectionTreatmentBaseInputAdapter. The caller must already have begun
 * the enclosing JSON object, and fromJson always fails.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SystemMetricsCollector

public object SystemMetricsCollectorAdapter : Adapter<SystemMetricsCollector> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: SystemMetricsCollector) {
        // Absent means the key is omitted, while Present(null) means the key is written with a
        // null value.
        if (value.base is Optional.Present) {
            writer.name("base")
            // On write, present() unwraps the Optional, nullable() lets a null through as JSON
            // null, and obj() surrounds a non-null value with braces.
            CapabilitiesSectionTreatmentBaseInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
