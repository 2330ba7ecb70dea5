/*
 * Writes the variables of a sign-up navigate-back mutation as two named JSON values, flowKey and
 * then locale, into an object the caller has already opened, since no beginObject or endObject
 * call is made here.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation

object FlowKeyWriter {
    fun write(writer: JsonWriter,
              value: NgpSignupNavigateBackMutation,
              customScalarAdapters: CustomScalarAdapters) {
        writer.name("flowKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
