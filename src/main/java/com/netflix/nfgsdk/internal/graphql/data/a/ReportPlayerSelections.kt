/*
 * Describes the reportPlayer mutation: the server field submitGameModerationRequest, returned
 * under the key reportPlayer. It passes one variable, `input`, as its whole argument and reads
 * back only a success flag, gated by a GameModerationResponse type check. The lists nest bottom-up
 * in declaration order, and `selections` exposes the root.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameModerationResponse
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

/**
 * Compiled selection set of the reportPlayer mutation.
 */
object ReportPlayerSelections {
    /**
     * `isSuccess` is a nullable Boolean, so a response may leave it null rather than false.
     */
    private val isSuccessFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "isSuccess",
                    type = GraphQLBoolean.type
            ).build()
    )

    /**
     * `__typename` is read so the fragment applies only to GameModerationResponse objects.
     */
    private val moderationFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "GameModerationResponse",
                    possibleTypes = listOf(
                            "GameModerationResponse"
                    )
            ).selections(
                    selections = isSuccessFields
            ).build()
    )

    /**
     * The return type is notNull, so a response without this field cannot be read as valid. The
     * alias makes the response key reportPlayer. The argument named by Mutation.requestArgument
     * receives the entire `input` variable as one value, rather than a map of separate variables.
     */
    private val reportPlayerFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "submitGameModerationRequest",
                    type = GameModerationResponse.type.notNull()
            ).alias(
                    alias = "reportPlayer"
            ).arguments(
                    listOf(
                            CompiledArgument.Builder(
                                    Mutation.requestArgument
                            ).value(
                                    CompiledVariable("input")
                            ).build()
                    )
            ).selections(
                    selections = moderationFields
            ).build()
    )

    @JvmStatic
    val selections: List<CompiledSelection> = reportPlayerFields
}
