/*
 * Declares the selection for the mutation field createAutoLoginToken. It takes its scope argument
 * from the operation variable tokenScope and returns a non-null string with no sub-selections, so
 * __root needs no nested selection lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object CreateAutoLoginTokenSelections {
  @JvmStatic
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createAutoLoginToken",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Mutation.scopeArgument)
          .value(CompiledVariable("tokenScope")).build())).build()
  )
}
