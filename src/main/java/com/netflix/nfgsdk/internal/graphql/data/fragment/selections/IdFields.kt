/*
 * Selects only the non-null id of an object, as a shared one-field list that other selection sets
 * can embed.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object IdFields {
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type =
          GraphQLID.type.notNull()).build()
  )
}
