/*
 * Builds the Apollo compiled selection tree for a fragment on Game: a non-null gameId and a
 * nullable androidInstallation object with four nullable Int and two nullable String subfields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selections of the GameInstallationInfo fragment on Game, written from the detail page document:
 * what the Android install needs (memory, SDK level, size, processors, package and store URL).
 */
object GameInstallationInfoSelections {
  /**
   * Declared above selections because Kotlin initializes object properties in declaration order;
   * placed below it, this list would still be null when selections is built.
   */
  private val androidInstallationSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "minMemoryGb", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "minSdkVersion", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "packageSizeInMb", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "numProcessors", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "packageName", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "appStoreUrl", type = GraphQLString.type).build()
  )

  /**
   * Public entry point for the fragment. The AndroidInstallation object type is built inline here
   * rather than taken from a shared type object.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "gameId", type = GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "androidInstallation", type = ObjectType.Builder(name = "AndroidInstallation").build())
          .selections(androidInstallationSelections).build()
  )
}
