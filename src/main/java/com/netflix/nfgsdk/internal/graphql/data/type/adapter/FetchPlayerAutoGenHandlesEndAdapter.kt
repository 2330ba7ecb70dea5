/*
 * Maps the FetchPlayerAutoGenHandlesEnd enum to and from its JSON string form through rawValue and
 * the companion's fromRawValue. It offers the same conversion twice. fromJson and toJson satisfy
 * the Adapter interface, while read and write are public functions with identical bodies that can
 * be called directly.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd

public object FetchPlayerAutoGenHandlesEndAdapter : Adapter<FetchPlayerAutoGenHandlesEnd> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FetchPlayerAutoGenHandlesEnd {
        // A null from nextString makes !! throw NullPointerException, so a JSON null is rejected
        // instead of being mapped.
        val rawValue = reader.nextString()!!
        return FetchPlayerAutoGenHandlesEnd.Companion.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: FetchPlayerAutoGenHandlesEnd) {
        writer.value(value.rawValue)
    }

    // Typed counterpart of fromJson.
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FetchPlayerAutoGenHandlesEnd {
        // This is identical to fromJson, so a change to either parsing path must be mirrored here
        // or the two entry points will disagree.
        val rawValue = reader.nextString()!!
        return FetchPlayerAutoGenHandlesEnd.Companion.fromRawValue(rawValue)
    }

    // Typed counterpart of toJson.
    public fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: FetchPlayerAutoGenHandlesEnd
    ) {
        // Only the raw string is written, with no key, so the writer must already be positioned at
        // a value slot.
        writer.value(value.rawValue)
    }
}
