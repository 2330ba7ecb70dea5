/*
 * Wraps one GraphQL mutation that asks the server to generate a link from an
 * NGPLinks_GenerateLinkInput. serializeVariables hands this instance to InputVariablesAdapter to
 * write the $input variable, and document() supplies the operation text.
 * GenerateLinkMutation_ResponseAdapter parses the reply into Data. The result field can resolve to
 * a success type or to one of two error types, each exposed as its own nullable branch.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GenerateLinkMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.InputVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.GenerateLinkSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinks_GenerateLinkInput

/**
 * As a data class, equals and hashCode follow input, so two mutations with equal input compare
 * equal, unlike a variable-free query that compares by class alone.
 */
data class GenerateLinkMutation(
    val input: NGPLinks_GenerateLinkInput,
) : Mutation<GenerateLinkMutation.Data> {

    companion object {
        fun operationDocument(): String {
            return "mutation NgpLinkSharingGenerateLink(\$input: NGPLinks_GenerateLinkInput!) { ngpLinks_generateLink(input: \$input) { __typename ... on NGPLinks_GenerateLinkSuccess { link { url } } ... on NGPLinks_PayloadSizeLimitExceededError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }"
        }
    }
    override fun id(): String {
        return "c1c80013-b1ba-40e6-a9f0-2350a74b73ec"
    }

    override fun document(): String {
        return operationDocument()
    }

    override fun name(): String = "NgpLinkSharingGenerateLink"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The whole mutation is passed so the adapter can read input from it; withDefaultValues is
        // not forwarded.
        InputVariablesAdapter.write(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> {
        return GenerateLinkMutation_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
        ).selections(
            selections = GenerateLinkSelections.root
        ).build()
    }

    // Printed under the operation's schema name
    override fun toString(): String = "NgpLinkSharingGenerateLinkMutation(input=$input)"

    /**
     * ngpLinks_generateLink itself is non-null; the outcome is told apart inside it, not by its
     * absence.
     */
    data class Data(
        val ngpLinks_generateLink: NgpLinksGenerateLink,
    ) : Mutation.Data

    /**
     * Callers check __typename or which of the three nullable branches is set to tell a generated
     * link apart from a payload-size error or a general link error.
     */
    data class NgpLinksGenerateLink(
        val __typename: String,
        val onNGPLinks_GenerateLinkSuccess: OnNGPLinks_GenerateLinkSuccess?,
        val onNGPLinks_PayloadSizeLimitExceededError: OnNGPLinks_PayloadSizeLimitExceededError?,
        val onNGPLinks_LinkError: OnNGPLinks_LinkError?,
    ) {
        // Printed under the field's schema name
        override fun toString(): String =
            "NgpLinks_generateLink(__typename=${__typename}, onNGPLinks_GenerateLinkSuccess=${onNGPLinks_GenerateLinkSuccess}, onNGPLinks_PayloadSizeLimitExceededError=${onNGPLinks_PayloadSizeLimitExceededError}, onNGPLinks_LinkError=${onNGPLinks_LinkError})"
    }

    data class OnNGPLinks_GenerateLinkSuccess(
        val link: Link,
    )

    data class Link(
        val url: String,
    )

    /**
     * developerMessage is nullable in both error branches, so error handling must cope with a
     * missing message.
     */
    data class OnNGPLinks_PayloadSizeLimitExceededError(
        val developerMessage: String?,
    )

    data class OnNGPLinks_LinkError(
        val developerMessage: String?,
    )
}
