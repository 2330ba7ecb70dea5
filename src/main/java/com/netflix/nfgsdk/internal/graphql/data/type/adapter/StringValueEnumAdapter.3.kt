package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StringValueEnum

/**
 * Reads and writes StringValueEnum as a bare JSON string, using rawValue on the way out.
 */
object StringValueEnumAdapter : Adapter<StringValueEnum> {
    /**
     * A JSON null fails at the !! assertion before safeValueOf is reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        StringValueEnum.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringValueEnum) {
        writer.value(value.rawValue)
    }
}
