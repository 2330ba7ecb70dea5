/*
 * Writes an OAuth2LoginMutation's three fields as name/value pairs into a JSON object that the
 * caller has already opened and must close.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import java.io.IOException

object AuthorizationStateWriter {
    @JvmStatic
    @Throws(IOException::class)
    fun write(writer: JsonWriter, value: OAuth2LoginMutation, customScalarAdapters: CustomScalarAdapters) {
        // Each name call must be followed by exactly one value. The two nullable strings are
        // written as JSON null when they are absent.
        writer.name("authorizationCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorizationCode)
        writer.name("state")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
        writer.name("profileIconSize")
        ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    }
}
