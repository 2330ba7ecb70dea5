/*
 * Writes the variables of ProcFileReaderParseException into an Apollo JsonWriter: a required
 * ssoToken string, a profileIconSize through ProfileIconSizeAdapter, and a locale that may be
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

object ProfileWriter {
    fun write(writer: JsonWriter, insertInput: ProcFileReaderParseException, customScalarAdapters: CustomScalarAdapters) {
        writer.name("ssoToken")
        StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = insertInput.ssoToken)

        writer.name("profileIconSize")
        ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, insertInput.profileIconSize)

        writer.name("locale")
        // locale uses NullableStringAdapter, so a null locale is written as JSON null rather than
        // left out.
        NullableStringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = insertInput.locale)
    }
}
