/*
 * Holds a one-entry selection list that asks for createSSOToken as a non-null string, with no
 * arguments or sub-selections, and selections() hands back that same prebuilt list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selection set of the createSSOToken field. */
object CreateSsoTokenSelections {
  private val createSSOTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createSSOToken",
      type = GraphQLString.type.notNull()
    ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = createSSOTokenSelections
}
