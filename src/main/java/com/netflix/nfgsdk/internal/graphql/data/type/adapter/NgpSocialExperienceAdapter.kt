package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeStatDB

/**
 * Reads and writes SummarizeStatDB as a bare JSON string, using rawValue on the way out.
 */
object NgpSocialExperienceAdapter : Adapter<SummarizeStatDB> {
    /**
     * A JSON null fails at the !! assertion before fromRawValue is reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        SummarizeStatDB.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SummarizeStatDB) {
        writer.value(value.rawValue)
    }
}
