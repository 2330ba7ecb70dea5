/*
 * Writes the Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput input object as JSON
 * fields, emitting only the members the caller set. toJson writes names and values without opening
 * an object itself. It must therefore run inside an enclosing object, such as the one obj() opens
 * when this adapter is wrapped.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput

/**
 * Write-only adapter for the Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput input object. fromJson throws because input types never
 * appear in responses.
 */
public object MetricsAdapter : Adapter<Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput) {
        // Checking for Optional.Present means an Absent base is left out of the output entirely,
        // which differs from sending an explicit null.
        if (value.base is Optional.Present) {
            writer.name("base")
            // The nested value goes through CapabilitiesSectionTreatmentBaseInputAdapter. obj()
            // adds the braces, nullable() writes null for a Present(null), and present() unwraps
            // the Optional.
            CapabilitiesSectionTreatmentBaseInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
