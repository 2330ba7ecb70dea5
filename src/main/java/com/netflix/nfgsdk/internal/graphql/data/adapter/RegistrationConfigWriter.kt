/*
 * Writes the variables of a registration-configuration mutation, an options input object and then
 * a nullable locale, as named values into a JSON object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RegistrationOptionsInputAdapter

object RegistrationConfigWriter {
    fun write(
        writer: JsonWriter,
        value: NgpRegistrationConfigurationMutation,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("options")
        // obj(false) puts the options fields inside their own nested braces and writes them
        // straight through, unbuffered.
        RegistrationOptionsInputAdapter.obj(false)
            .toJson(
                writer,
                customScalarAdapters,
                value.options
            )
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
