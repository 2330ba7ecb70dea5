/*
 * Describes the NgpFriendshipReportPlayer GraphQL mutation, which sends one
 * SubmitGameModerationInput and reads back whether the moderation request succeeded.
 * serializeVariables writes the input through ReportPlayerInputSerializer, and adapter() parses
 * the reply into Data, ReportPlayer and OnGameModerationResponse. rootField gives the matching
 * compiled selections from ReportPlayerSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipReportPlayerResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReportPlayerInputSerializer
import com.netflix.nfgsdk.internal.graphql.data.a.ReportPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput

data class NgpFriendshipReportPlayerMutation(
    val input: SubmitGameModerationInput,
) : Mutation<NgpFriendshipReportPlayerMutation.Data> {
    override fun id(): String = "3b8e341d-5f18-4d1d-a7da-04ecbaffa786"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Matches the mutation name inside OPERATION_DOCUMENT, so the two must be changed together.
     */
    override fun name(): String = "NgpFriendshipReportPlayer"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        ReportPlayerInputSerializer.serialize(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = NgpFriendshipReportPlayerResponseAdapter.ReportPlayerAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
        .selections(ReportPlayerSelections.selections)
        .build()

    /**
     * Holds the field from the inline fragment on GameModerationResponse; isSuccess is nullable,
     * so callers must handle null separately from true and false.
     */
    data class OnGameModerationResponse(
        val isSuccess: Boolean?,
    )

    /**
     * Result of submitGameModerationRequest, which the document renames reportPlayer through an
     * alias; __typename names the concrete type the server returned.
     */
    data class ReportPlayer(
        val __typename: String,
        val onGameModerationResponse: OnGameModerationResponse,
    )

    data class Data(
        val reportPlayer: ReportPlayer,
    ) : Mutation.Data

    companion object {
        /**
         * The dollar sign is escaped so $input stays literal text in the query instead of being
         * read as Kotlin interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation NgpFriendshipReportPlayer(\$input: SubmitGameModerationInput!) { reportPlayer: submitGameModerationRequest(request: \$input) { __typename ... on GameModerationResponse { isSuccess } } }"
    }
}
