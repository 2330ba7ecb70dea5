/*
 * Compiled selection set pairing an entity with its vertical artwork. unifiedEntity selects
 * __typename and, when that type is one of the listed entity types, the fields from
 * VideoEntitySelections.root(). contextualArtwork selects its artwork field under the alias
 * verticalArtwork, with Image fields from KeyUrlFields. That field takes its params argument from
 * the imageParamsForBoxart variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.KeyUrlFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.VideoEntitySelections
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image

@Suppress("RemoveRedundantQualifierName")
object UnifiedEntityArtworkSelections {
  /**
   * The type condition lists the 15 concrete types that get the fragment; for example, a
   * __typename of Movie receives the VideoEntitySelections fields, while an unlisted type gets
   * only __typename.
   */
  private val __unifiedEntity = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          "UnifiedEntity",
          listOf(
              "AndroidGame",
              "CloudGame",
              "Game",
              "IosGame",
              "Channel",
              "Character",
              "Episode",
              "GameUpdate",
              "GenericContainer",
              "Genre",
              "Movie",
              "Person",
              "Season",
              "Show",
              "Supplemental"
          )
      )
          .selections(
              VideoEntitySelections.root()
          )
          .build()
  )

  /**
   * The Image fragment applies only when __typename is Image; KeyUrlFields supplies its fields.
   */
  private val __image = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder("Image", listOf("Image"))
          .selections(
              KeyUrlFields.fields
          )
          .build()
  )

  /**
   * The response carries this field under the key verticalArtwork, not artwork, so parsers must
   * read that alias.
   */
  private val verticalArtwork = listOf(
      CompiledField.Builder(
          name = "artwork",
          type = Image.type
      )
          .alias("verticalArtwork")
          .arguments(listOf(
              CompiledArgument.Builder(PinotContextualArtwork.params)
                  .value(
                      CompiledVariable("imageParamsForBoxart")
                  )
                  .build()
          ))
          .selections(__image)
          .build()
  )

  /**
   * Declared last because it reads __unifiedEntity and verticalArtwork, which must already be set;
   * both top-level fields are nullable.
   */
  private val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "unifiedEntity",
          type = UnifiedEntity.type
      )
          .selections(__unifiedEntity)
          .build(),
      CompiledField.Builder(
          name = "contextualArtwork",
          type = PinotContextualArtwork.type
      )
          .selections(verticalArtwork)
          .build()
  )

  val selections: List<CompiledSelection> =
      __root
}
