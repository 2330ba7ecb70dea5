package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ParamsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ParamsInputAdapter

object ParamsVariablesAdapter {
    @JvmStatic
    fun writeParams(writer: JsonWriter, operation: ParamsOperation, adapters: CustomScalarAdapters){
        // `params` is always written, as JSON null when operation.params is null.
        writer.name("params")
        ParamsInputAdapter.obj().nullable()
            .toJson(writer, adapters, operation.params)
    }
}
