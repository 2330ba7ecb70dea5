/*
 * Builds, once at class load, the compiled GraphQL selection set for the
 * ngpPlayer_resetPreferredLanguage field. It selects __typename plus two type-conditioned
 * fragments, one for the success type and one for the error type. Each list nests into the next,
 * and set returns the outermost one.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveWriteRequest
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object JSONException {
    /**
     * Success fragment reads preferredLanguageForGame, typed non-null string.
     */
    private val resetSuccessSelections = listOf(
        CompiledField.Builder(name = "preferredLanguageForGame", type =
            GraphQLString.type.notNull()
        ).build()
    )
    /**
     * description is the one nullable leaf here, so an error result may come back without it.
     */
    private val errorSelections = listOf(
        CompiledField.Builder(name = "description", type =
            GraphQLString.type
        ).build()
    )
    /**
     * __typename decides which of the two fragments the response reader applies.
     */
    private val resetSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "NGPPlayer_ResetPreferredLanguageSuccess", possibleTypes =
            listOf("NGPPlayer_ResetPreferredLanguageSuccess")
        ).selections(selections = resetSuccessSelections).build(),
        CompiledFragment.Builder(typeCondition = "NGPPlayer_ResetPreferredLanguageError", possibleTypes =
            listOf("NGPPlayer_ResetPreferredLanguageError")
        ).selections(selections = errorSelections).build()
    )
    private val resetPreferredLanguage = listOf(
        CompiledField.Builder(name = "ngpPlayer_resetPreferredLanguage", type =
            CloudSaveWriteRequest.type
        ).selections(selections = resetSelections).build()
    )

    /**
     * Returns the same list instance each call.
     */
    @JvmStatic
    fun set(): List<CompiledSelection> = resetPreferredLanguage
}
