/*
 * Describes the NgpLogout GraphQL mutation, which takes no variables and returns either a success
 * message or a failure reason. Because an instance holds no state, equality and hashing depend
 * only on the class, and serializeVariables writes nothing. adapter() parses the reply into Data
 * and NgpLogout, whose two nullable fragment fields hold the success branch or the failure branch.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLogoutMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LogoutSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

class NgpLogoutMutation : Mutation<NgpLogoutMutation.Data> {
    // Without variables, any two instances of this operation are equal.
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    /**
     * Uses the class's hash so that every instance hashes alike, which keeps hashCode consistent
     * with equals.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = "5d66034d-5907-439c-9533-a0a176ba40cf"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpLogout"

    /**
     * Left empty because the document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    override fun adapter(): Adapter<Data> = NgpLogoutMutation_ResponseAdapter.Data.obj()

    /**
     * MutationType is the schema's root Mutation type, imported under another name so it does not
     * clash with Apollo's Mutation interface that this class implements.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(LogoutSelections.selections())
        .build()

    data class OnNGPLogoutFailure(
        val __typename: String,
        val reason: String,
    )

    data class OnNGPLogoutSuccess(
        val __typename: String,
        val message: String,
    )

    /**
     * Each nullable field matches one inline fragment in the document, on NGPLogoutSuccess or on
     * NGPLogoutFailure, and __typename names the type the server returned.
     */
    data class NgpLogout(
        val __typename: String,
        val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
        val onNGPLogoutFailure: OnNGPLogoutFailure?,
    )

    data class Data(
        val ngpLogout: NgpLogout?,
    ) : Mutation.Data

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"
    }
}
