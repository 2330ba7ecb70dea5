/*
 * Writes the account-confirm signup mutation's variables into a JSON object the caller has already
 * begun, emitting each name and then its value through the matching Apollo adapter, always in the
 * order flowKey, fields, profileIconSize, locale.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.c.logEvent

object FlowSettingsWriter {
    @JvmStatic
    fun write(writer: JsonWriter, inputType: NgpSignupAccountConfirmMutation, adapters: CustomScalarAdapters) {
        writer.name("flowKey")
        StringAdapter.toJson(writer, adapters, inputType.flowKey)
        writer.name("fields")
        // fields is wrapped with obj() and nullable(), so a null value is written as JSON null
        // while a present one becomes a nested object written by logEvent.
        logEvent.obj().nullable().toJson(writer, adapters, inputType.fields)
        writer.name("profileIconSize")
        ProfileIconSizeAdapter.toJson(writer, adapters, inputType.profileIconSize)
        writer.name("locale")
        NullableStringAdapter.toJson(writer, adapters, inputType.locale)
    }
}
