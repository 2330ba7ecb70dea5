/*
 * Selects one nullable field, `value`, whose locale argument is bound to the operation variable
 * `locale`, so what is read depends on the variable supplied when the operation runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selections: `value` resolved for the `locale` variable. */
object LocalizedValueSelections {
  /**
   * The argument name comes from `LocalizedString.localeArgument` rather than a literal, and
   * `value` has no `notNull` wrapper, so a null is accepted.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "value",
      	type = GraphQLString.type
      ).arguments(listOf(
          CompiledArgument.Builder(LocalizedString.localeArgument)
          	.value(CompiledVariable("locale")).build()
      )).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections
}
