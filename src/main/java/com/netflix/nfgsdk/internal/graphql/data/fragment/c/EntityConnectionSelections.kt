package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EntityConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.SectionType
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType

@Suppress("RemoveRedundantQualifierName")
object EntityConnectionSelections {
  /**
   * PinotEntityConnection selections apply only when __typename matches that type; otherwise only
   * __typename is read.
   */
  private val fragment = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringScalarType.type.notNull()
      ).build(),
      CompiledFragment.Builder("PinotEntityConnection", listOf("PinotEntityConnection"))
          .selections(
              EntityConnectionFragmentSelections.selections
          )
          .build()
  )

  /**
   * The cursor, column and section-version arguments are bound to the variables entityCursor, cols
   * and sectionVersion. Any operation using this fragment must declare all three.
   * EntityConnectionType is not marked notNull, so entities may be null.
   */
  private val __entities = listOf(
      CompiledField.Builder(
          name = "entities",
          type = EntityConnectionType.type
      )
          .arguments(listOf(
              CompiledArgument.Builder(SectionType.entitiesCursorArgument)
                  .value(
                      CompiledVariable("entityCursor")
                  )
                  .build(),
              CompiledArgument.Builder(SectionType.entitiesColsArgument)
                  .value(
                      CompiledVariable("cols")
                  )
                  .build(),
              CompiledArgument.Builder(SectionType.entitiesSectionVersionArgument)
                  .value(
                      CompiledVariable("sectionVersion")
                  )
                  .build()
          ))
          .selections(fragment)
          .build()
  )

  val selections: List<CompiledSelection> =
      __entities
}
