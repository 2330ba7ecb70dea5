package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RawStringEnum

/**
 * Reads and writes RawStringEnum as a bare JSON string, using rawValue on the way out.
 */
object RawStringEnumAdapter : Adapter<RawStringEnum> {
    /**
     * A JSON null fails at the !! assertion before safeValueOf is reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        RawStringEnum.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RawStringEnum) {
        writer.value(value.rawValue)
    }
}
