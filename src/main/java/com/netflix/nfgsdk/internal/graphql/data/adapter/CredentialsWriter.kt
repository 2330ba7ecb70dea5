/*
 * Serializes operation variables into an Apollo JsonWriter. One overload writes the four
 * NgpLoginMutation variables as name/value pairs, and the other writes only the ssoToken of a
 * RenewSsoTokenMutation. Each field is a name followed by its value through the matching adapter,
 * so the caller must already have a JSON object open.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.RenewSsoTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecaptchaResultInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.c.onReceive

object CredentialsWriter {
    fun write(writer: JsonWriter, insertInput: NgpLoginMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("credentials")
        onReceive.obj().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = insertInput.credentials)

        writer.name("recaptchaResult")
        // recaptchaResult is wrapped with nullable(), so a null value is written as JSON null
        // instead of going to the object adapter.
        RecaptchaResultInputAdapter.obj().nullable().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = insertInput.recaptchaResult)

        writer.name("profileIconSize")
        ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, insertInput.profileIconSize)

        writer.name("locale")
        // locale goes through NullableStringAdapter, so a null locale is emitted as JSON null.
        NullableStringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = insertInput.locale)
    }

    @JvmStatic
    fun write(writer: JsonWriter, credentials: RenewSsoTokenMutation, adapters: CustomScalarAdapters) {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, adapters, credentials.ssoToken)
    }
}
