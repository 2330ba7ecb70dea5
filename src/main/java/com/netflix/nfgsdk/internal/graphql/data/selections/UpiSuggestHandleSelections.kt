/*
 * Describes, as Apollo compiled selections, which fields are read from the response of the
 * handle-suggestion mutation. The non-null root field takes the prefetch variable and branches on
 * __typename into a suggested handle or one of two error types, and rootSelections() returns the
 * root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CreateDeepLinkStart
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections of UpiSuggestHandleMutation, field for field as in its document.
 */
object UpiSuggestHandleSelections {
  /**
   * Both fields are non-null; nextAvailableAfterMillis uses GraphQLInt, which maps to kotlin.Int.
   */
  private val onNGPPlayer_SuggestedHandle: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "handle", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "nextAvailableAfterMillis", type = GraphQLInt.type.notNull()).build()
  )

  /**
   * One list instance serves both error fragments, so editing it changes what both errors read.
   */
  private val onMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "message", type = GraphQLString.type.notNull()).build()
  )

  /**
   * Both error fragments read only message, and a typename listed in no possibleTypes reads only
   * __typename.
   */
  private val ngpPlayer_suggestHandle: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "NGPPlayer_SuggestedHandle",
        possibleTypes = listOf("NGPPlayer_SuggestedHandle"))
        .selections(onNGPPlayer_SuggestedHandle).build(),
    CompiledFragment.Builder(typeCondition = "NGPPlayer_HandleSuggestionsPoolExhaustedError",
        possibleTypes = listOf("NGPPlayer_HandleSuggestionsPoolExhaustedError"))
        .selections(onMessage).build(),
    CompiledFragment.Builder(typeCondition = "NGPPlayer_SuggestHandleThottledError",
        possibleTypes = listOf("NGPPlayer_SuggestHandleThottledError"))
        .selections(onMessage).build()
  )

  /**
   * The argument is Mutation.prefetchArgument, named prefetch, bound to the variable of the same
   * name.
   */
  private val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpPlayer_suggestHandle", type = CreateDeepLinkStart.type.notNull())
        .arguments(listOf(CompiledArgument.Builder(Mutation.prefetchArgument)
            .value(CompiledVariable("prefetch")).build()))
        .selections(ngpPlayer_suggestHandle).build()
  )

  fun rootSelections(): List<CompiledSelection> = __root
}
