/*
 * Describes the content advisory fields requested for a game as nested selection lists:
 * reasonFields inside contentAdvisoryFields inside selections. Apart from the elements of reasons,
 * every field is nullable, so a partial advisory still parses. The inner lists are declared first
 * because an object's properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ContentAdvisory
import com.netflix.nfgsdk.internal.graphql.data.type.ContentAdvisoryReason
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selections of the GameContentAdvisory fragment on Game.
 */
object GameContentAdvisorySelections {
  /**
   * Each reason has an optional numeric icon id and optional text.
   */
  private val reasonFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "iconId", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "text", type = GraphQLString.type).build()
  )

  /**
   * The reasons list may be absent, but its type does not allow a null entry inside it. Ratings
   * appear both as strings (certificationValue, i18nRating) and as numbers (certificationRatingId,
   * maturityLevel), each read with its declared scalar type.
   */
  private val contentAdvisoryFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "certificationValue", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "certificationRatingId", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "boardId", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "boardName", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "i18nRating", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "maturityLevel", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "reasons", type = ContentAdvisoryReason.type.notNull().list())
          .selections(reasonFields).build(),
      CompiledField.Builder(name = "maturityDescription", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "shortDescription", type = GraphQLString.type).build()
  )

  /**
   * The fragment selects only contentAdvisory, and a null advisory is allowed.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "contentAdvisory", type = ContentAdvisory.type)
          .selections(contentAdvisoryFields).build()
  )
}
