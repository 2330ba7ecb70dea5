/*
 * Declares the scalar fields requested for an achievement definition. Title and both descriptions
 * are non-null strings, while the two icon URLs, the creation time and the sort order may come
 * back null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UriScalar

object AchievementFields {
  /**
   * AchievementSelections uses this list as the body of its NGPAchievement_Definition fragment, so
   * a field added or removed here changes every achievement query that embeds that fragment.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type =
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "lockedDescription", type =
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "lockedIconUrl", type =
          UriScalar.type).build(),
      CompiledField.Builder(name = "unlockedDescription", type =
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "unlockedIconUrl", type =
          UriScalar.type).build(),
      CompiledField.Builder(name = "createdAt", type = DateTime.type).build(),
      CompiledField.Builder(name = "lockedSortOrder", type =
          GraphQLInt.type).build()
  )
}
