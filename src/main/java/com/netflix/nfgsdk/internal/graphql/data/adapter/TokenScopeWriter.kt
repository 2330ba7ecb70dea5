/*
 * Writes the single tokenScope variable of an auto-login token mutation into a JSON object the
 * caller has opened, leaving the value's encoding to TokenScopeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.TokenScopeAdapter

object TokenScopeWriter {
    fun write(
        writer: JsonWriter,
        value: CreateAutoLoginTokenMutation,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("tokenScope")
        TokenScopeAdapter.toJson(
            writer,
            customScalarAdapters,
            value.tokenScope
        )
    }
}
