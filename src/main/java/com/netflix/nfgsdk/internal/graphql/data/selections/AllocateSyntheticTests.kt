/*
 * Builds the compiled selection tree for allocateSyntheticTests once, the first time the object is
 * used. The root field takes one argument from the appData variable and reads testId and cell on
 * each element of its list. allocationFields is declared first because object properties
 * initialize top to bottom, so an outer list can only nest children that are already built. The
 * getter returns that same prebuilt list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticTestAllocation

/** Compiled selections of the allocateSyntheticTests field. */
object AllocateSyntheticTests {

  private val allocationFields = listOf(
    CompiledField.Builder(
      name = "testId",
      type = GraphQLInt.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = "cell",
      type = GraphQLInt.type.notNull()
    )
      .build()
  )
  /**
   * notNull().list() makes each element non-null, while the list itself may be null; an element
   * holds two Ints, such as testId 12 and cell 3.
   */
  private val allocateSyntheticTestsSelections = listOf(
    CompiledField.Builder(
      name = "allocateSyntheticTests",
      type = SyntheticTestAllocation.type.notNull().list()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            Mutation.payloadArgument
          ).value(CompiledVariable("appData"))
            .build()
        )
      )
      .selections(allocationFields)
      .build()
  )

  @JvmStatic
  val selections: kotlin.collections.List<com.apollographql.apollo.api.CompiledSelection>
    get() = allocateSyntheticTestsSelections
}
