/*
 * Defines a GraphQL mutation that asks for a suggested player handle, with a prefetch flag as its
 * only variable. Apollo calls serializeVariables to write prefetch as $prefetch. It then sends the
 * operation document or id() and parses the response with the data adapter, following the
 * selections from rootField(). The single result holds __typename and three nullable fragment
 * fields, one for a suggested handle and one for each of two error types.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSuggestHandleAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSuggestHandleVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiSuggestHandleSelections

class UpiSuggestHandleMutation(val prefetch: Boolean) : Mutation<UpiSuggestHandleMutation.Data> {
    override fun id(): String {
        return "95e700e4-73b3-489f-9bca-e18f3dc0e726"
    }

    override fun name(): String {
        return "upiSuggestHandle"
    }

    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        isForSubscriber: Boolean,
    ) {
        // prefetch is written as the $prefetch variable, which the document declares Boolean!, so
        // a value is always required.
        UpiSuggestHandleVariablesAdapter.serializeVariables(jsonWriter, this, customScalarAdapters)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type,
        )
            .selections(UpiSuggestHandleSelections.rootSelections())
            .build()
    }

    override fun adapter(): Adapter<Data> {
        return UpiSuggestHandleAdapter.DataAdapter.obj()
    }

    override fun document(): String {
        return operationDocument()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpiSuggestHandleMutation) return false

        // Equality and hashCode depend only on prefetch, so every instance built with the same
        // flag compares equal.
        if (prefetch != other.prefetch) return false

        return true
    }

    override fun hashCode(): Int {
        return prefetch.hashCode()
    }

    override fun toString(): String {
        return "UpiSuggestHandleMutation(prefetch=" + prefetch + ")"
    }

    data class Data(val ngpPlayer_suggestHandle: NgpPlayer_suggestHandle) : Mutation.Data

    /**
     * Only the field whose fragment matches __typename is expected to be filled by the adapter;
     * the others stay null.
     */
    data class NgpPlayer_suggestHandle(
        val __typename: String,
        val onNGPPlayer_SuggestedHandle: OnNGPPlayer_SuggestedHandle?,
        val onNGPPlayer_HandleSuggestionsPoolExhaustedError: OnNGPPlayer_HandleSuggestionsPoolExhaustedError?,
        val onNGPPlayer_SuggestHandleThottledError: OnNGPPlayer_SuggestHandleThottledError?,
    )

    data class OnNGPPlayer_HandleSuggestionsPoolExhaustedError(val message: String)

    data class OnNGPPlayer_SuggestHandleThottledError(val message: String)

    /**
     * nextAvailableAfterMillis is a 32-bit Int, so it holds at most Int.MAX_VALUE milliseconds.
     */
    data class OnNGPPlayer_SuggestedHandle(val handle: String, val nextAvailableAfterMillis: Int)

    companion object {
        fun operationDocument(): String {
            // The ${'$'} escapes keep $prefetch as a literal GraphQL variable in the document
            // text.
            return "mutation upiSuggestHandle(${'$'}prefetch: Boolean!) { ngpPlayer_suggestHandle(prefetch: ${'$'}prefetch) { __typename ... on NGPPlayer_SuggestedHandle { handle nextAvailableAfterMillis } ... on NGPPlayer_HandleSuggestionsPoolExhaustedError { message } ... on NGPPlayer_SuggestHandleThottledError { message } } }"
        }
    }
}
