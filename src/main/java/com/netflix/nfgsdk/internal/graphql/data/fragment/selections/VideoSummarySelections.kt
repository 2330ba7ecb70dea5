package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

public object VideoSummarySelections {
  /**
   * videoId and unifiedEntityId are always present; title may be null and must be handled as
   * absent.
   */
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoId",
      type = IntType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = IdType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = StringType.type
    ).build()
  )
}
