/*
 * Writes the mutation's two variables as name/value pairs into a JSON object the caller has
 * already opened; nothing here begins or ends that object.
 */
package com.netflix.nfgsdk.internal.graphql.data.operations

import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation

object FlowQueryVariablesAdapter {
    @JvmStatic
    fun writeVariables(writer: com.apollographql.apollo.api.json.JsonWriter, value: NgpSignupReturningAccountContinueMutation, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters) {
        writer.name("flowKey")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
        writer.name("locale")
        // A null locale goes out as an explicit JSON null rather than being omitted.
        com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }

}
