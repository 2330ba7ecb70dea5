/*
 * Selects cursor pagination state. Two non-null flags tell whether more items exist after or
 * before the current page, while the start and end cursors are nullable, so callers must handle a
 * page that comes back without one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean

object PageInfoFields {
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "hasNextPage", type =
          GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder(name = "hasPreviousPage", type =
          GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder(name = "startCursor", type =
          GraphQLString.type).build(),
      CompiledField.Builder(name = "endCursor", type =
          GraphQLString.type).build()
  )
}
