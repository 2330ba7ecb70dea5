package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AppDataOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AppDataInputAdapter

object AppDataWriter {
    /**
     * Writes only the "appData" name and its value. The caller must already have opened the
     * surrounding JSON object and must close it afterwards.
     */
    fun write(writer: JsonWriter, insertInput: AppDataOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("appData")
        AppDataInputAdapter.obj().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = insertInput.appData)
    }
}
