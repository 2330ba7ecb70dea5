/*
 * Writes the params variable of NgpInGameConfigQuery to a JSON writer as a nullable list of
 * objects encoded by ParamsInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ParamsInputAdapter

object ParamsVariablesAdapter {
    @JvmStatic
    fun writeParams(writer: JsonWriter, operation: NgpInGameConfigQuery, adapters: CustomScalarAdapters){
        // The writer must already be inside an open JSON object, and a null operation.params is
        // written as JSON null.
        writer.name("params")
        ParamsInputAdapter.obj().list().nullable()
            .toJson(writer, adapters, operation.params)
    }
}
