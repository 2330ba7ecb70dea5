/*
 * Converts the ExperimentationPlayerConfigGetError enum to and from the bare JSON string that
 * carries it. fromJson reads one string token and maps it through the companion's fromRawValue,
 * and toJson writes the value's rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError

public object CanSendEventAdapter : Adapter<ExperimentationPlayerConfigGetError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ExperimentationPlayerConfigGetError {
        // If nextString yields null, the !! throws NullPointerException before any mapping, so a
        // JSON null fails the parse.
        val rawValue = reader.nextString()!!
        return ExperimentationPlayerConfigGetError.Companion.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: ExperimentationPlayerConfigGetError) {
        writer.value(value.rawValue)
    }
}
