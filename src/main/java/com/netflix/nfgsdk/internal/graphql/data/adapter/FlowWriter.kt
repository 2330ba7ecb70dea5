/*
 * Writes the four variables of a registration-submit mutation (flowKey, fields, isTrialOnly and
 * locale) in that order, as named values inside a JSON object the caller must already have opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.type.c.logPriorityEvent

object FlowWriter {
    fun write(
        writer: JsonWriter,
        value: NgpSignupRegistrationSubmitMutation,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("flowKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
        writer.name("fields")
        // The fields value is a nested input object, so obj(false) wraps logPriorityEvent to put
        // its entries inside their own braces, written straight through with no buffering.
        logPriorityEvent.obj(false)
            .toJson(
                writer,
                customScalarAdapters,
                value.fields
            )
        writer.name("isTrialOnly")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isTrialOnly)
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
