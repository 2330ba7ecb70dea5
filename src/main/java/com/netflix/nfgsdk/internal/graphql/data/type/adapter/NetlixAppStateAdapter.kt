/*
 * Converts the NetlixAppState enum to and from a JSON string via rawValue and the companion's
 * fromRawValue. The Adapter overrides fromJson and toJson have public twins, read and write, with
 * the same bodies, so either pair gives identical results.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetlixAppState

public object NetlixAppStateAdapter : Adapter<NetlixAppState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NetlixAppState {
        // A JSON null makes the !! throw NullPointerException rather than reaching fromRawValue.
        val rawValue = reader.nextString()!!
        return NetlixAppState.Companion.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: NetlixAppState) {
        writer.value(value.rawValue)
    }

    // Typed counterpart of fromJson.
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NetlixAppState {
        // This duplicates fromJson line for line, so a change to one parsing path has to be
        // repeated in the other.
        val rawValue = reader.nextString()!!
        return NetlixAppState.Companion.fromRawValue(rawValue)
    }

    // Typed counterpart of toJson.
    public fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: NetlixAppState
    ) {
        // No name is written here, so the caller must already have positioned the writer at a
        // value slot.
        writer.value(value.rawValue)
    }
}
