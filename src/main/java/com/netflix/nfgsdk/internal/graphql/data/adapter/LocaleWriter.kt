/*
 * Writes the registered-guest-to-member mutation's only variable, locale, as one name/value pair
 * into an object the caller has already begun; a null locale is written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation

object LocaleWriter {
    @JvmStatic
    fun write(writer: JsonWriter, inputType: NgpSignupRegisteredGuest2MemberMutation, adapters: CustomScalarAdapters) {
        writer.name("locale")
        NullableStringAdapter.toJson(writer, adapters, inputType.locale)
    }
}
