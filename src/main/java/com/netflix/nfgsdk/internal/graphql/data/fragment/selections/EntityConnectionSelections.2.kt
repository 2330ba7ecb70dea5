package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameConfigurationApi
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection

object EntityConnectionSelections {
  /**
   * __typename is selected next to the fragment so the response parser can check the object
   * against PinotEntityConnection before reading the fragment's fields.
   */
  private val entityConnectionFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type =
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotEntityConnection",
        possibleTypes = listOf("PinotEntityConnection")
      ).selections(
        selections = ConnectionFragmentSelections.fields
      ).build(),
  )

  /**
   * entities binds its three arguments to the variables entityCursor, cols and sectionVersion. Any
   * operation using this selection must declare all three under exactly these names.
   */
  val entities: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "entities", type =
          PinotEntityConnection.type).arguments(
          listOf(
            CompiledArgument.Builder(GameConfigurationApi.entityCursorArgument).value(
                CompiledVariable("entityCursor")).build(),
            CompiledArgument.Builder(GameConfigurationApi.colsArgument).value(
                CompiledVariable("cols")).build(),
            CompiledArgument.Builder(GameConfigurationApi.sectionVersionArgument).value(
                CompiledVariable("sectionVersion")).build()
          )
        ).selections(
          selections = entityConnectionFragment
        ).build()
  )
}
