package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Credentials

/**
 * Writes only ssoToken, which must not be null, into an object the caller has opened and will
 * close.
 */
object CredentialsWriter {
    @JvmStatic
    fun write(writer: JsonWriter, credentials: Credentials, adapters: CustomScalarAdapters) {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, adapters, credentials.ssoToken)
    }
}
